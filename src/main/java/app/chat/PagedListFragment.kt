package app.chat

import android.view.View
import com.cooltechworks.views.shimmer.ShimmerRecyclerView

/** A filterable list paged from 0 (the session list, SelectionDialog), with the members the shared observers use. */
abstract class PagedListFragment : BasePagedListFragment() {
    abstract val currentPage: Int
    abstract val items: Collection<*>?
    abstract val binding: Binding?

    interface Binding {
        val emptyLayout: View
        val recyclerView: ShimmerRecyclerView
        val filterScroll: View
        val filterLayout: View
        val titleText: View
    }
}
