/*
 * Shows one subsection's booths ten at a time, filtered by category and tag. onViewCreated starts
 * with every category name of the subsection, shows a shimmer placeholder and loads page
 * currentPage. Scrolling to the end loads the next page while canLoadMore is true and isLoading is
 * false. load sets isLoading and sends the current categories and tags. Answers go to the shared
 * observers and to an ActionRunnable posted on the list. applyFilters starts again at page 0 and
 * sets shouldScroll, and ExhibitorFilterFragment fills tagNames.
 */
package app.bravano.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.clip.MyUtils
import app.observers.ResponseObserver
import app.observers.ResponseObserver2
import app.reception.ActionRunnable
import app.utils.onScrolledToEnd
import com.cooltechworks.views.shimmer.ShimmerRecyclerView
import com.torritra.agchemsummit2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.statecall.EventSubsectionsItem
import com.torritra.models.virtualBooth.BravanoItem
import com.torritra.models.virtualBooth.ExhibitorListRequest
import com.torritra.viewmodels.exhibitor.ExhibitorListViewModel

/** The booth ("bravano") list of one booth subsection (argument "SUBSECTION"), paged, filtered by category and tag. */
class ExhibitorListFragment : Fragment() {
    /**
     * The owner is this fragment, so each subsection page has its own view model.
     */
    val viewModel: ExhibitorListViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }
    lateinit var fragmentVirtualBoothBinding: Binding
    /**
     * Set by each load, so scrolling asks for no further page while it stays true.
     */
    var isLoading = false
    val previousItems: MutableList<BravanoItem> = ArrayList()
    var totalPages = 0
    var boothList: ArrayList<BravanoItem>? = null
    var currentPage = 0
    val boothAdapter: BoothAdapter? = BoothAdapter { booth ->
        // The booth's detail takes the filter's place in its container; Back returns to the list.
        val host = requireParentFragment()
        host.parentFragmentManager.beginTransaction().replace(host.id, app.virtualbooth.BoothDetailFragment.newInstance(booth.id))
            .addToBackStack(null).commit()
    }
    var canLoadMore = true
    /**
     * These start empty. onViewCreated fills categories before the first load, and applyFilters
     * replaces both lists.
     */
    private var categories = ArrayList<String>()
    private var tags = ArrayList<String>()

    private val subsection: EventSubsectionsItem?
        get() = arguments?.getSerializable("SUBSECTION") as EventSubsectionsItem?

    /** The filter options of this list: the subsection's category names and the event's exhibitor tags. */
    val categoryNames: List<String>
        get() = subsection?.categoryList.orEmpty().mapNotNull { it?.exhibitorCategoryName }
    var tagNames: List<String> = emptyList()

    /**
     * Holds at most one item: the subsection itself, or nothing when it is missing.
     */
    fun categoryIds(): List<EventSubsectionsItem> = listOfNotNull(subsection)

    fun tagIds(): List<String> = tagNames

    /** Whether the list still has to jump to its top once its rows arrive. */
    @JvmField
    var shouldScroll: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_virtual_booth, container, false)
        fragmentVirtualBoothBinding = Binding(view.findViewById(R.id.layoutEmpty), view.findViewById(R.id.rvBooths), view.findViewById(R.id.ivEmpty))
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = fragmentVirtualBoothBinding.rvBooths
        list.layoutManager = LinearLayoutManager(requireContext())
        // Sets the row layout that the shimmer placeholder repeats until showShimmerAdapter gives
        // way to real rows.
        list.setDemoLayoutReference(R.layout.booth_item)
        list.adapter = boothAdapter
        list.onScrolledToEnd { dy ->
            if (dy > 0 && canLoadMore && !isLoading) {
                currentPage++
                load()
            }
        }
        viewModel.exhibitorList.observe(viewLifecycleOwner, ResponseObserver2(this))
        // Posted, so the runnable runs after this observer call returns rather than inside it.
        viewModel.exhibitorList.observe(viewLifecycleOwner) { list.post(ActionRunnable(this)) }
        viewModel.exhibitorError.observe(viewLifecycleOwner, ResponseObserver(this))
        // Filled before the first load, so the first request carries every category of the
        // subsection, as applyFilters does when no category is picked.
        categories = ArrayList(categoryNames)
        list.showShimmerAdapter()
        load()
    }

    private fun load() {
        isLoading = true
        viewModel.fetchBravano(MyUtils.isOnline(requireContext()), Request(Payload(ExhibitorListRequest(featured = false, allCategory = false,
            limit = 10, currentPage = currentPage, categoryList = categories).apply { tagList = tags })))
    }

    /** Reloads the list from its first page, limited to the [categories] and [tags] picked (all of the subsection's when none). */
    fun applyFilters(categories: ArrayList<String>, tags: ArrayList<String>) {
        // Both lists are copied, so later changes to the caller's lists do not alter the next
        // page's request.
        this.categories = if (categories.isEmpty()) ArrayList(categoryNames) else ArrayList(categories)
        this.tags = ArrayList(tags)
        currentPage = 0
        // Reset so that scrolling can page again through the new results.
        canLoadMore = true
        shouldScroll = true
        load()
    }

    class Binding(val layoutEmpty: View, val rvBooths: ShimmerRecyclerView, val ivEmpty: ImageView)
}
