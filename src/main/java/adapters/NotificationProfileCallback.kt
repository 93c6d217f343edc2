package adapters

import fragments.ProfileDialogFragment

/** A notification row shows nothing a profile changes: nothing to redraw. */
class NotificationProfileCallback : ProfileDialogFragment.Callback {
    override fun onProfileChanged(position: Int) {}
}
