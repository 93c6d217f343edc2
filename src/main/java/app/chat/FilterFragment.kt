package app.chat

import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.torritra.models.session.AgendaItemItem

/** The sessions, paged, with favourites and filters; its screen is the sessions area's. */
abstract class FilterFragment : Fragment() {
    abstract val binding: Binding

    /** Paging, and the sessions taken out of the favourites. */
    abstract var mPageNumber: Int
    abstract var mPageSize: Int
    abstract val mUnFavSessionListItem: MutableList<AgendaItemItem>
    abstract var hasFilters: Boolean
    abstract var refreshList: Boolean

    /** The screen that opened this one. */
    abstract val sourceScreen: String?

    abstract fun fetchFromSessions()
    abstract fun fetchSessions()
    abstract fun fetchFilters()

    class Binding(@JvmField val swipeRefresh: SwipeRefreshLayout)
}
