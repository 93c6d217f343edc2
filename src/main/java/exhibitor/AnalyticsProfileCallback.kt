package exhibitor

import fragments.ProfileDialogFragment

/** An analytics row shows a visit, which a profile does not change: nothing to redraw. */
class AnalyticsProfileCallback : ProfileDialogFragment.Callback {
    override fun onProfileChanged(position: Int) {}
}
