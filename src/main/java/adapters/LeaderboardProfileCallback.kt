package adapters

import fragments.ProfileDialogFragment

/** A leaderboard row shows only names and points, which a profile does not change: nothing to redraw. */
class LeaderboardProfileCallback : ProfileDialogFragment.Callback {
    override fun onProfileChanged(position: Int) {}
}
