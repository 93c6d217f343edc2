package fragments

import app.reception.PeopleProfileFragment

/** A person's profile over the list it was opened from; the person's id comes as its AttendeeId argument. */
class ProfileDialogFragment : PeopleProfileFragment() {
    private var source: String? = null
    private var type = ""

    /** Told when the profile changes what the list shows of the person on row position (a bookmark...). */
    interface Callback {
        fun onProfileChanged(position: Int)
    }

    fun setCallback(callback: Callback) {
        bookmarkListener = BookmarkListener { position, _ -> callback.onProfileChanged(position) }
    }

    companion object {
        const val TAG = "ProfileDialogFragment"

        /** Position, source (the list's screen) and type stay out of the arguments, which the caller sets. */
        fun newInstance(position: Int, source: String?, type: String) = ProfileDialogFragment().apply {
            this.position = position
            this.source = source
            this.type = type
        }
    }
}
