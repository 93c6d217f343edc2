package app.chat

import android.view.View
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.torritra.models.session.AgendaItemItem

/** The list of sessions to pick from, paged and filtered; its screen is the sessions area's. */
abstract class SelectionDialog : HiltBaseScreen() {
    abstract val binding: Binding

    /** The sessions shown, the text searched for, and the filter's items (the extras count as one). */
    abstract val items: MutableList<AgendaItemItem>
    abstract val searchText: String
    abstract val filterItems: List<String>
    abstract val extraFilterItems: List<String>

    /** Paging: page and mPage restart at 1, currentPage at 0. */
    abstract var page: Int
    abstract var mPage: Int
    abstract var currentPage: Int
    abstract var totalPages: Int
    abstract var isLastPage: Boolean
    abstract var isLoading: Boolean
    abstract var isFiltered: Boolean
    abstract var fromSessions: Boolean

    abstract fun fetchData(searchText: String)
    abstract fun mGetSessionList(fromSessions: Boolean)

    class Binding(@JvmField val filterLayout: View, @JvmField val filterCount: TextView, @JvmField val swipeRefresh: SwipeRefreshLayout, @JvmField val button: View)

    companion object {
        const val TAG = "SelectionDialog"

        /** The screen that opened the list. */
        @JvmStatic
        var sourceScreen: String? = null
    }
}
