/*
 * Lists the user's registered sessions page by page. When opened from SessionsFragment it draws on
 * live sessions; otherwise it draws on sessions matching the picked tags. Each page result is
 * split on isRegistered == "YES": matches accumulate in favourites, which the adapter shows
 * rebuilt whole, and the rest go to mUnFavSessionListItem. Scrolling to the end requests the next
 * page through load, which stamps the current page and limit. Swipe refresh and a tag choice both
 * go through RefreshListener.
 */
package app.chat

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import adapters.SessionListAdapter
import app.clip.MyUtils
import app.reception.FilterBottomSheet
import app.utils.onScrolledToEnd
import com.torritra.agchemsummit2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.people.FilterRequest
import com.torritra.models.session.AgendaItemItem
import com.torritra.models.session.SessionRequest
import com.torritra.ui.activity.search.SearchActivity
import com.torritra.viewmodels.people.PeopleFilterViewModel
import com.torritra.viewmodels.session.SessionViewModel

/**
 * The favourite sessions (those the user registered for), paged, of the tags picked in the filter; opened from
 * the sessions screen, of its live sessions. Its button opens the room search.
 */
class FilterFragment : Fragment() {
    /**
     * This instance belongs to this fragment but is built with the activity's default factory; the
     * next property works the same way.
     */
    private val sessionViewModel: SessionViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }
    private val peopleFilterViewModel: PeopleFilterViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }
    lateinit var binding: Binding

    /** Paging (mPageSize: the pages there are), and the sessions answered that are not favourites. */
    var mPageNumber = 1
    /**
     * Stays 0 until the first result arrives, so scrolling to the end loads nothing before then.
     */
    var mPageSize = 0
    val mUnFavSessionListItem: MutableList<AgendaItemItem> = ArrayList()
    var hasFilters = false
    /**
     * When true, the next result clears favourites before adding, so the list starts over instead
     * of growing.
     */
    var refreshList = false
    val favourites = ArrayList<AgendaItemItem>()
    val tags = ArrayList<String>()

    /** The screen that opened this one. */
    val sourceScreen: String? get() = arguments?.getString("camefrom")
    /**
     * Compares against the simple name "SessionsFragment". Missing arguments or a missing extra
     * give false.
     */
    private val fromSessions get() = sourceScreen == SessionsFragment::class.java.simpleName

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_filter, container, false)
        binding = Binding(view.findViewById(R.id.swipeRefresh))
        binding.swipeRefresh.setOnRefreshListener(RefreshListener(this))
        val list: RecyclerView = view.findViewById(R.id.recyclerView)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.onScrolledToEnd {
            // Worked example: with mPageSize 3, reaching the end at page 1 asks for page 2, then
            // page 3. At page 3 the check fails and nothing more is fetched. The same fromSessions
            // branch as the first load picks the request.
            if (mPageNumber < mPageSize) {
                mPageNumber++
                if (fromSessions) fetchFromSessions() else fetchSessions()
            }
        }
        sessionViewModel.sessionList.observe(viewLifecycleOwner) { sessions ->
            if (refreshList) favourites.clear()
            refreshList = false
            mPageSize = sessions?.totalPages ?: 0
            // From sessions the live list is used, otherwise the full agenda, with null becoming
            // empty. For example, a page of 10 with 4 marked "YES" adds 4 to favourites and 6 to
            // the others, and the adapter is rebuilt from all favourites gathered so far.
            val (liked, others) = (if (fromSessions) sessions?.liveAgenda else sessions?.agenda).orEmpty().partition { it.isRegistered == "YES" }
            favourites.addAll(liked)
            mUnFavSessionListItem.addAll(others)
            list.adapter = SessionListAdapter(requireActivity(), favourites.map { SessionListAdapter.AgendaSession(it) })
        }
        val filter = view.findViewById<View>(R.id.btnFilter)
        peopleFilterViewModel.peopleFilterResponse.observe(viewLifecycleOwner) { response ->
            hasFilters = !response?.success?.data?.tags.isNullOrEmpty()
            filter.visibility = if (hasFilters) View.VISIBLE else View.GONE
        }
        filter.setOnClickListener {
            FilterBottomSheet(TAG, object : FilterBottomSheet.TagSelectionCallback {
                override fun onTagsSelected(tags: ArrayList<String>) {
                    // tags is replaced in place, so later fetchSessions calls send the new set.
                    // The swipe refresh listener is then run directly.
                    this@FilterFragment.tags.run { clear(); addAll(tags) }
                    RefreshListener(this@FilterFragment).onRefresh()
                }
            }, null, null, null).show(childFragmentManager, FilterBottomSheet.TAG)
        }
        view.findViewById<View>(R.id.button).setOnClickListener {
            // The extra "camefrom" carries "FilterFragment".
            startActivity(Intent(requireContext(), SearchActivity::class.java).putExtra("camefrom", TAG))
        }
        // When opened from sessions, tags are never fetched, so the filter button keeps the
        // visibility set in the layout.
        if (fromSessions) fetchFromSessions() else {
            fetchSessions()
            fetchFilters()
        }
        return view
    }

    /** The sessions screen's live sessions, page mPageNumber. */
    fun fetchFromSessions() = load(SessionRequest().also { it.sendLiveAgenda = "YES" })

    /** The sessions of the tags picked, page mPageNumber. */
    fun fetchSessions() = load(SessionRequest().also { it.tags = tags })

    /** The tags to filter on; the filter button shows when there are some. */
    fun fetchFilters() = peopleFilterViewModel.loadPeople(false, Request(Payload(FilterRequest())))

    /**
     * Stamps the current page and a limit of 10 on the given request, then sends it with the
     * online state read now.
     */
    private fun load(request: SessionRequest) {
        request.page = mPageNumber
        request.limit = PAGE_SIZE
        sessionViewModel.fetchSessions(MyUtils.isOnline(requireContext()), Request(Payload(request)))
    }

    class Binding(@JvmField val swipeRefresh: SwipeRefreshLayout)

    companion object {
        const val TAG = "FilterFragment"
        const val PAGE_SIZE = 10
    }
}
