/*
 * Shows a paged, filterable list of sessions fetched through the activity-scoped SessionViewModel,
 * with a button that opens the search screen. The first page is loaded by mGetSessionList at the
 * end of onCreateView. Reaching the list's end raises page and calls fetchData, and the
 * sessionList observer appends each page to items and rebuilds the adapter. The filter sheet's
 * callbacks only store the chosen tags and categories, and SessionFilterApplyListener then resets
 * paging and refetches. The scroll listener, fetchData, the observer and that apply listener all
 * share page, isLoading and isLastPage.
 */
package app.chat

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import adapters.SessionListAdapter
import app.clip.MyUtils
import app.reception.ActionRunnable
import app.reception.FilterBottomSheet
import app.utils.onScrolledToEnd
import com.cooltechworks.views.shimmer.ShimmerRecyclerView
import com.torritra.agchemsummit2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.session.AgendaItemItem
import com.torritra.models.session.SessionRequest
import com.torritra.ui.activity.search.SearchActivity
import com.torritra.viewmodels.session.SessionViewModel

/** The list of sessions to pick from, paged and filtered by tags (and categories, counted as one); its button opens the lounge search. */
class SelectionDialog : PagedListFragment() {
    private val sessionViewModel: SessionViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }
    /**
     * Assigned in onCreateView; SessionFilterApplyListener reads filterLayout and filterCount from
     * it, so it must not run before the view exists.
     */
    override lateinit var binding: Binding

    /** The sessions shown, the text searched for, and the filter's items (the extras count as one). */
    override val items: MutableList<AgendaItemItem> = ArrayList()
    /**
     * Sent as the search text on every fetch, including refetches after a filter change.
     */
    var searchText = ""
    /**
     * Filled only by the sheet's tag and category callbacks, which clear each list before adding.
     */
    val filterItems = ArrayList<String>()
    val extraFilterItems = ArrayList<String>()

    /** Paging: page and mPage restart at 1, currentPage at 0. */
    var page = 1
    var mPage = 1
    override var currentPage = 0
    /**
     * Comes from the latest response, and is 0 when the response is null, which makes isLastPage
     * true and stops further paging.
     */
    var totalPages = 0
    /**
     * For example, page 2 of 3 leaves this false, and page 3 of 3 sets it true.
     */
    var isLastPage = false
    /**
     * Set by fetchData and cleared by the list observer, so the scroll listener never asks for a
     * second page while one is pending.
     */
    var isLoading = false
    var isFiltered = false
    /**
     * Picks liveAgenda over agenda in responses and adds sendLiveAgenda "YES" to requests.
     */
    var fromSessions = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_selection_dialog, container, false)
        // The views are passed by position, so their order must match the Binding constructor.
        binding = Binding(view.findViewById(R.id.filterLayout), view.findViewById(R.id.filterCount), view.findViewById(R.id.swipeRefresh), view.findViewById(R.id.button),
            view.findViewById(R.id.emptyLayout), view.findViewById(R.id.recyclerView), view.findViewById(R.id.filterScroll), view.findViewById(R.id.titleText))
        binding.swipeRefresh.setOnRefreshListener(RefreshListener(this))
        val list = binding.recyclerView
        list.layoutManager = LinearLayoutManager(requireContext())
        list.onScrolledToEnd {
            if (!isLoading && !isLastPage) {
                // Raised before the fetch, so the request asks for the next page, not the one
                // already shown.
                page++
                fetchData(searchText)
            }
        }
        sessionViewModel.sessionList.observe(viewLifecycleOwner) { sessions ->
            isLoading = false
            totalPages = sessions?.totalPages ?: 0
            currentPage = page
            isLastPage = page >= totalPages
            // Appends rather than replaces; items is emptied only by mGetSessionList and the apply
            // listener, so pages accumulate.
            items.addAll((if (fromSessions) sessions?.liveAgenda else sessions?.agenda).orEmpty())
            // Builds a new adapter over every item so far on each response.
            list.adapter = SessionListAdapter(requireActivity(), items.map { SessionListAdapter.AgendaSession(it) })
        }
        sessionViewModel.error.observe(viewLifecycleOwner, ResponseObserver(this))
        view.findViewById<View>(R.id.btnFilter).setOnClickListener {
            FilterBottomSheet(TAG, object : FilterBottomSheet.TagSelectionCallback {
                // Stores the tags only; nothing is fetched until the sheet's apply callback runs.
                override fun onTagsSelected(tags: ArrayList<String>) { filterItems.run { clear(); addAll(tags) } }
            }, object : FilterBottomSheet.CategorySelectionCallback {
                override fun onCategoriesSelected(categories: ArrayList<String>) { extraFilterItems.run { clear(); addAll(categories) } }
            }, null, SessionFilterApplyListener(this)).show(childFragmentManager, FilterBottomSheet.TAG)
        }
        binding.button.setOnClickListener {
            // The button is turned off before the search activity starts, and ActionRunnable is
            // posted on the button 500 ms later.
            binding.button.isEnabled = false
            binding.button.isClickable = false
            startActivity(Intent(requireContext(), SearchActivity::class.java).putExtra("camefrom", TAG))
            binding.button.postDelayed(ActionRunnable(this), 500)
        }
        // sourceScreen must be set before the view is created for the live sessions to be
        // requested.
        if (sourceScreen == SessionsFragment::class.java.simpleName) fromSessions = true
        mGetSessionList(fromSessions)
        return view
    }

    /** Asks for the page [page] of the sessions named like [searchText], of the filter's tags and categories. */
    fun fetchData(searchText: String) {
        isLoading = true
        // True when either tags or categories are chosen.
        isFiltered = filterItems.isNotEmpty() || extraFilterItems.isNotEmpty()
        sessionViewModel.fetchSessions(MyUtils.isOnline(requireContext()), Request(Payload(SessionRequest().also {
            it.search = searchText
            it.page = page
            // PAGE_SIZE, so each page holds at most 10 sessions.
            it.limit = PAGE_SIZE
            it.tags = filterItems
            it.categories = extraFilterItems
            it.sendLiveAgenda = if (fromSessions) "YES" else null
        })))
    }

    /** Loads the list again from page mPage; opened from the sessions screen, it lists the live sessions. */
    fun mGetSessionList(fromSessions: Boolean) {
        this.fromSessions = fromSessions
        // Page goes back to mPage and items are cleared, so the first response fills an empty
        // list.
        page = mPage
        items.clear()
        fetchData(searchText)
    }

    class Binding(
        override val filterLayout: View, @JvmField val filterCount: TextView, @JvmField val swipeRefresh: SwipeRefreshLayout, @JvmField val button: View,
        override val emptyLayout: View, override val recyclerView: ShimmerRecyclerView, override val filterScroll: View, override val titleText: View
    ) : PagedListFragment.Binding

    companion object {
        /**
         * Sent to the search screen as "camefrom" and passed to FilterBottomSheet.
         */
        const val TAG = "SelectionDialog"
        const val PAGE_SIZE = 10

        /** The screen that opened the list. */
        @JvmStatic
        var sourceScreen: String? = null
    }
}
