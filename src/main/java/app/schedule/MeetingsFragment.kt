package app.schedule

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

/** The user's meetings, paged from 1, with the members the shared observers use. */
abstract class MeetingsFragment : Fragment() {
    abstract var currentPage: Int
    abstract var totalPages: Int
    abstract var isLastPage: Boolean
    abstract var isLoading: Boolean
    abstract val meetingItems: MutableList<Any>
    abstract val meetingAdapter: RecyclerView.Adapter<*>?
    abstract val fragmentLayoutBinding: Binding

    /** Shows the empty state when there is no meeting, else the list. */
    abstract fun updateEmptyState()

    interface Binding {
        val meetingList: View
    }
}
