package app.onboarding

import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cooltechworks.views.shimmer.ShimmerRecyclerView

/** The bookmarked booths list, with the members the shared observers use. */
abstract class BoothBookmarkFragment : Fragment() {
    abstract val binding: Binding
    abstract val exhibitorList: MutableList<Any?>

    abstract fun updateEmptyView()

    /** Paging of the bookmarked booths, and the booths taken out of the bookmarks. */
    abstract var isPullRefresh: Boolean
    abstract var pageListSize: Int
    abstract val pageSize: Int
    abstract var currentPage: Int
    abstract var mPageSize: Int
    abstract var isLastPage: Boolean
    abstract var refreshList: Boolean
    abstract var mmPage: Int
    abstract val mUnFavBoothListItem: MutableList<Any?>

    /** Loads the first page of the bookmarked booths; [refresh] when pulled to refresh. */
    abstract fun loadBooths(refresh: Boolean)

    interface Binding {
        val rvBookmarks: ShimmerRecyclerView
        val swipeRefreshLayout: SwipeRefreshLayout
    }
}
