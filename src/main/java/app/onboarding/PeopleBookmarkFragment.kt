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
import app.chat.databinding.BookmarkListBinding
import app.observers.ResponseObserver
import app.observers.ResponseObserver2
import app.profile.BookmarkedPeopleFragment
import app.reception.ActionRunnable
import com.torritra.agchemsummit2022.R
import com.torritra.models.chat.Attendees
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.profile.BookmarkListRequest
import com.torritra.models.speakers.SpeakersItem
import com.torritra.models.virtualBooth.ExhibitorListRequest
import com.torritra.viewmodels.bookmark.RemoveBookmarkViewModel
import com.torritra.viewmodels.profile.BookmarksListViewModel
import network.HeaderUtils

/**
 * The bookmarked speakers or attendees, as the "book_mark_type" argument says (SPEAKER or ATTENDEE), a page at a
 * time: ResponseObserver2 kind 5 shows each page, app.chat.ResponseObserver kind 21 its error, ResponseObserver
 * kind 8 a removal.
 */
class PeopleBookmarkFragment : BookmarkedPeopleFragment() {
    lateinit var binding: BookmarkListBinding
    override val fragmentLayoutBinding: BookmarkedPeopleFragment.Binding
        get() = object : BookmarkedPeopleFragment.Binding {
            override val bookmarkList get() = binding.rvBookmarks
            override val swipeRefresh get() = binding.swipeRefreshLayout
        }

    val type: String?
        get() = arguments?.getString("book_mark_type")
    override val bookmarkType: String?
        get() = type

    val attendees: MutableList<Attendees?> = ArrayList()
    val speakers: MutableList<SpeakersItem?> = ArrayList()

    /** The page last asked for, from 1; 0 before the first. */
    var currentPage = 0
    var totalPages = 0
    private var isLoading = false

    /** Set once the page has shown its bookmarks, which may change elsewhere: the next showing reads them again. */
    @JvmField
    var refreshNeeded: Boolean = false

    private val bookmarksListViewModel: BookmarksListViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }
    private val removeBookmarkViewModel: RemoveBookmarkViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Owned by the fragment, so a new view gets no answer twice.
        bookmarksListViewModel.bookmarkListResponse.observe(this, ResponseObserver2(this))
        bookmarksListViewModel.error.observe(this, app.chat.ResponseObserver(this))
        removeBookmarkViewModel.removeBookmarkResponse.observe(this, ResponseObserver(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bookmark_list, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvBookmarks.layoutManager = LinearLayoutManager(requireContext())
        binding.rvBookmarks.setDemoLayoutReference(R.layout.item_notes_shimmer)
        binding.rvBookmarks.adapter = if (type == "ATTENDEE") BookmarkAdapter(attendees, { it?.name }) { remove(it?.id) }
            else BookmarkAdapter(speakers, { it?.name }) { remove(it?.speakerId) }
        binding.rvBookmarks.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val lastVisible = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                if (dy > 0 && !isLoading && currentPage < totalPages && lastVisible >= recyclerView.adapter!!.itemCount - 1) {
                    currentPage++
                    fetch()
                }
            }
        })
        binding.swipeRefreshLayout.setOnRefreshListener { reload() }
        if (currentPage == 0) {
            binding.rvBookmarks.showShimmerAdapter()
            reload()
        } else {
            if (type == "ATTENDEE") refreshCount() else refreshSpeakerCount()
        }
    }

    override fun onResume() {
        super.onResume()
        if (refreshNeeded && !isLoading) reload()
    }

    /** Reads the bookmarks again from the first page, and marks the page to read them again at its next showing. */
    private fun reload() {
        refreshNeeded = false
        attendees.clear()
        speakers.clear()
        binding.rvBookmarks.adapter?.notifyDataSetChanged()
        currentPage = 1
        fetch()
        binding.root.post(ActionRunnable(this))
    }

    private fun fetch() {
        isLoading = true
        bookmarksListViewModel.fetchBookmarks(Request(Payload(BookmarkListRequest(type, currentPage, PAGE_SIZE))))
    }

    /** Takes a row's speaker or attendee out of the bookmarks; ResponseObserver kind 8 removes the row. */
    private fun remove(moduleId: String?) {
        val request = ExhibitorListRequest().apply {
            this.moduleId = moduleId
            moduleType = type
        }
        removeBookmarkViewModel.removeBookmark(HeaderUtils.getHeaders(requireContext()), Request(Payload(request)))
    }

    /** A page of attendees has come in: the next may be asked. */
    fun showAttendees() {
        isLoading = false
        refreshCount()
    }

    /** A page of speakers has come in: the next may be asked. */
    fun showSpeakers() {
        isLoading = false
        refreshSpeakerCount()
    }

    /** Shows the empty state when no attendee is left, else the list. */
    fun refreshCount() = showEmpty(attendees.isEmpty())

    /** Shows the empty state when no speaker is left, else the list. */
    fun refreshSpeakerCount() = showEmpty(speakers.isEmpty())

    private fun showEmpty(empty: Boolean) {
        binding.tvEmpty.visibility = if (empty) View.VISIBLE else View.GONE
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}
