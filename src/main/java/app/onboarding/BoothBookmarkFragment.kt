package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.BookmarkAdapter
import app.chat.RefreshListener
import app.chat.databinding.BookmarkListBinding
import app.observers.ResponseObserver
import app.observers.ResponseObserver2
import app.profile.BookmarkedBravanoFragment
import com.torritra.agchemsummit2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.profile.BookmarkListRequest
import com.torritra.models.virtualBooth.BravanoItem
import com.torritra.models.virtualBooth.ExhibitorListRequest
import com.torritra.viewmodels.bookmark.RemoveBookmarkViewModel
import com.torritra.viewmodels.profile.BookmarksListViewModel
import network.HeaderUtils

/**
 * The bookmarked booths, a page at a time: app.chat.ResponseObserver kind 20 shows each page, ResponseObserver
 * kind 7 its error, ResponseObserver2 kind 4 a removal, RefreshListener kind 5 a pull.
 */
class BoothBookmarkFragment : BookmarkedBravanoFragment() {
    lateinit var binding: BookmarkListBinding
    override val fragmentLayoutBinding: BookmarkedBravanoFragment.Binding
        get() = object : BookmarkedBravanoFragment.Binding {
            override val bookmarkList get() = binding.rvBookmarks
            override val swipeRefresh get() = binding.swipeRefreshLayout
        }

    override val bravano: MutableList<BravanoItem> = ArrayList()

    /** The booths shown, as the removal reads them. */
    val exhibitorList: MutableList<BravanoItem>
        get() = bravano

    /** Booths whose removal was asked for: a second tap on one asks nothing. */
    val mUnFavBoothListItem: MutableList<BravanoItem> = ArrayList()

    val pageSize = 10
    /** Booths asked for per request. */
    var pageListSize = pageSize
    override val firstPage = 1
    /** The page last asked for; 0 before the first. */
    override var currentPage = 0
    override var totalPages = 0
    /** The page last shown. */
    var mmPage = 0
    /** Booths shown. */
    var mPageSize = 0
    /** No later page to ask for; also while a pull reads the first page again. */
    var isLastPage = false
    /** A page is on its way. */
    var refreshList = false
    /** The next load is a pull, which shows its own indicator instead of the placeholder rows. */
    var isPullRefresh = false
    override var showShimmer = false

    private val bookmarksListViewModel: BookmarksListViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }
    private val removeBookmarkViewModel: RemoveBookmarkViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Owned by the fragment, so a new view gets no answer twice.
        bookmarksListViewModel.bookmarkListResponse.observe(this, app.chat.ResponseObserver(this))
        bookmarksListViewModel.error.observe(this, ResponseObserver(this))
        removeBookmarkViewModel.removeBookmarkResponse.observe(this, ResponseObserver2(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bookmark_list, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvBookmarks.layoutManager = LinearLayoutManager(requireContext())
        binding.rvBookmarks.setDemoLayoutReference(R.layout.item_notes_shimmer)
        binding.rvBookmarks.adapter = BookmarkAdapter(bravano, { it.name }) { remove(it) }
        binding.rvBookmarks.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val lastVisible = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                if (dy > 0 && !refreshList && !isLastPage && lastVisible >= mPageSize - 1) loadBooths(false)
            }
        })
        binding.swipeRefreshLayout.setOnRefreshListener(RefreshListener(this))
        if (currentPage == 0) loadBooths(false) else updateEmptyView()
    }

    /** Asks for the page after the last one shown; [refresh] empties the list first, as a pull does. */
    fun loadBooths(refresh: Boolean) {
        if (refresh) {
            bravano.clear()
            binding.rvBookmarks.adapter?.notifyDataSetChanged()
        }
        refreshList = true
        currentPage = mmPage + 1
        showShimmer = currentPage == firstPage && !isPullRefresh
        if (showShimmer) binding.rvBookmarks.showShimmerAdapter()
        isPullRefresh = false
        bookmarksListViewModel.fetchBookmarks(Request(Payload(BookmarkListRequest("EXHIBITOR", currentPage, pageListSize))))
    }

    /** Takes a row's booth out of the bookmarks; ResponseObserver2 kind 4 removes the row. */
    private fun remove(booth: BravanoItem) {
        if (booth in mUnFavBoothListItem) return
        mUnFavBoothListItem.add(booth)
        val request = ExhibitorListRequest().apply {
            moduleId = booth.id
            moduleType = "EXHIBITOR"
        }
        removeBookmarkViewModel.removeBookmark(HeaderUtils.getHeaders(requireContext()), Request(Payload(request)))
    }

    /** Called after each page and each removal: notes the page shown, then shows the empty state when no booth is left. */
    override fun updateEmptyView() {
        if (refreshList) {
            refreshList = false
            showShimmer = false
            mmPage = currentPage
            isLastPage = currentPage >= totalPages
        }
        mPageSize = bravano.size
        binding.tvEmpty.visibility = if (mPageSize == 0) View.VISIBLE else View.GONE
    }
}
