package app.contest

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.ResponseObserver
import app.contestui.ContestAdapter
import app.contestui.ContestTagAdapter
import app.utils.onScrolledToEnd
import com.cooltechworks.views.shimmer.ShimmerRecyclerView
import com.google.gson.Gson
import com.torritra.agchemsummit2022.R
import com.torritra.enumeration.ContestStatus
import com.torritra.enumeration.ContestType
import com.torritra.models.Tags
import com.torritra.models.contest.ContestListItem
import com.torritra.ui.activity.ContestNavigationActivity
import com.torritra.viewmodels.contest.ContestViewModel

/**
 * The contests of one tab (the "status" argument: upcoming, ongoing (the default), ended), the main
 * screen's CONTEST section: paged from 0 as the list scrolls, filtered by the type tag picked; a tap
 * opens the contest's pages.
 */
class ContestListFragment : Fragment() {
    var isLoading = false
    var totalPages = 0
    var currentPage = 0
    var hasMore = true
    val status: String?
        get() = arguments?.getString("status") ?: ContestStatus.ONGOING.toString()
    var selectedType: String? = ContestType.ALL.name
    val countListener: CountListener?
        get() = activity as? CountListener
    var tagAdapter: ContestTagAdapter? = null
    var contestAdapter: ContestAdapter? = null
    var contests: ArrayList<ContestListItem>? = null
    lateinit var fragmentLayoutBinding: Binding
    private val viewModel: ContestViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }

    /** Told how many contests the tab holds. */
    interface CountListener {
        fun onCountChanged(count: Int)
    }

    interface Binding {
        val contestList: ShimmerRecyclerView
        val tagList: RecyclerView
        val emptyView: View
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_contest_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        fragmentLayoutBinding = object : Binding {
            override val contestList: ShimmerRecyclerView = view.findViewById(R.id.contestList)
            override val tagList: RecyclerView = view.findViewById(R.id.tagList)
            override val emptyView: View = view.findViewById(R.id.emptyView)
        }
        fragmentLayoutBinding.contestList.layoutManager = LinearLayoutManager(requireContext())
        fragmentLayoutBinding.contestList.onScrolledToEnd { if (!isLoading && hasMore) load(currentPage + 1) }
        viewModel.contestList.observe(viewLifecycleOwner, ResponseObserver(this))
        load(0)
    }

    private fun load(page: Int) {
        isLoading = true
        currentPage = page
        viewModel.fetchContests(status.orEmpty(), selectedType.orEmpty(), page)
    }

    /** A type tag tapped: the tab's contests of that type, from the first page. */
    fun onTagSelected(tag: Tags) {
        selectedType = tag.id
        contestAdapter = null
        hasMore = true
        load(0)
    }

    /** A contest tapped: its pages, in the contests' host. */
    fun onContestSelected(contest: ContestListItem) {
        startActivity(Intent(requireContext(), ContestNavigationActivity::class.java).putExtra("contestListItem", Gson().toJson(contest)))
    }
}
