package app.profile

import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cooltechworks.views.shimmer.ShimmerRecyclerView
import com.torritra.models.virtualBooth.BravanoItem

/** The booths the user bookmarked, paged, with the members the shared observers use. */
abstract class BookmarkedBravanoFragment : Fragment() {
    abstract val showShimmer: Boolean
    abstract val currentPage: Int
    abstract val firstPage: Int
    abstract var totalPages: Int
    abstract val bravano: MutableList<BravanoItem>
    abstract val fragmentLayoutBinding: Binding

    /** Shows the empty state when no booth is bookmarked, else the list. */
    abstract fun updateEmptyView()

    interface Binding {
        val bookmarkList: ShimmerRecyclerView
        val swipeRefresh: SwipeRefreshLayout
    }
}
