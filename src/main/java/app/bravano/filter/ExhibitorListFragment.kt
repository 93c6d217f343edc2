package app.bravano.filter

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.cooltechworks.views.shimmer.ShimmerRecyclerView
import com.torritra.models.statecall.EventSubsectionsItem
import com.torritra.models.virtualBooth.BravanoItem
import com.torritra.viewmodels.exhibitor.ExhibitorListViewModel

/** The booth ("bravano") list, paged, with the members the shared observers use. */
abstract class ExhibitorListFragment : Fragment() {
    abstract val viewModel: ExhibitorListViewModel
    abstract val fragmentVirtualBoothBinding: Binding
    abstract var isLoading: Boolean
    abstract val previousItems: MutableList<BravanoItem>
    abstract var totalPages: Int
    abstract var boothList: ArrayList<BravanoItem>?
    abstract val currentPage: Int
    abstract val boothAdapter: BoothAdapter?
    abstract var canLoadMore: Boolean

    /** The filter options of this list: the category and tag names, and their ids. */
    abstract val categoryNames: List<String>
    abstract val tagNames: List<String>

    abstract fun categoryIds(): List<EventSubsectionsItem>

    abstract fun tagIds(): List<String>

    /** Reloads the list from its first page, limited to the [categories] and [tags] picked. */
    abstract fun applyFilters(categories: ArrayList<String>, tags: ArrayList<String>)

    /** Whether the list still has to jump to its top once its rows arrive. */
    @JvmField
    var shouldScroll: Boolean = false

    interface Binding {
        val layoutEmpty: View
        val rvBooths: ShimmerRecyclerView
        val ivEmpty: ImageView
    }
}
