package app.reception

import android.widget.ImageView
import app.callbacks.ResultCallback
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.models.people.PeopleDetailResponse

/** A member's profile sheet, with its bookmark; its form comes with the people area's. */
abstract class PeopleProfileFragment : BottomSheetDialogFragment() {
    abstract val callback: ResultCallback?
    abstract val peopleDetail: PeopleDetailResponse?
    abstract val layoutBottomSheetBinding: Binding

    /** The member's row in the list that opened the sheet, if a list did. */
    abstract val position: Int?
    abstract val bookmarkListener: BookmarkListener?

    interface Binding {
        val ivBookmark: ImageView
    }

    interface BookmarkListener {
        fun onBookmarkChanged(position: Int, bookmarked: Boolean)
    }
}
