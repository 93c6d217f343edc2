package app.profile

import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cooltechworks.views.shimmer.ShimmerRecyclerView

/** The speakers or attendees the user bookmarked, with the members the shared observers use. */
abstract class BookmarkedPeopleFragment : Fragment() {
    /** "SPEAKER" or the attendee type. */
    abstract val bookmarkType: String?
    abstract val fragmentLayoutBinding: Binding

    interface Binding {
        val bookmarkList: ShimmerRecyclerView
        val swipeRefresh: SwipeRefreshLayout
    }
}
