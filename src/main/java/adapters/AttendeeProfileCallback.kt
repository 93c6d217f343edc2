package adapters

import app.adapters.AttendeeAdapter
import fragments.ProfileDialogFragment

/** Redraws the attendee's row when their profile changes what the row shows. */
class AttendeeProfileCallback(private val adapter: AttendeeAdapter) : ProfileDialogFragment.Callback {
    override fun onProfileChanged(position: Int) {
        adapter.notifyItemChanged(position)
    }
}
