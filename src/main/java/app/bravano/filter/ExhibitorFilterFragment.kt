package app.bravano.filter

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.torritra.models.FragmentWithTitle
import com.torritra.models.statecall.EventSubsectionsItem

/** The exhibitor filter screen, with the members the shared handlers use; its screen is the booths area's. */
abstract class ExhibitorFilterFragment : Fragment() {
    abstract val binding: Binding

    /** The pager's adapter; its query is empty while it has no pages to filter. */
    abstract val adapter: PagesAdapter

    /** The exhibitor list pages, and the one shown. */
    abstract val pages: List<FragmentWithTitle>
    abstract var currentPage: Int

    /** The filter options of the page shown, and the ones picked in the filter sheet. */
    @JvmField
    val categoryNames = ArrayList<String>()
    @JvmField
    val categoryIds = ArrayList<EventSubsectionsItem>()
    @JvmField
    val tagNames = ArrayList<String>()
    @JvmField
    val tagIds = ArrayList<String>()
    @JvmField
    val selectedCategories = ArrayList<String>()
    @JvmField
    val selectedTags = ArrayList<String>()

    /** Shows [count] applied filters on the filter button. */
    abstract fun updateFilterCount(count: Int)

    abstract class PagesAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        abstract fun query(): Any?
    }

    companion object {
        fun updateFilterCount(fragment: ExhibitorFilterFragment, count: Int) = fragment.updateFilterCount(count)
    }

    class Binding(@JvmField val actionBar: ActionBar)

    /** The filter's action bar: its apply button, and the badge of applied filters. */
    class ActionBar(@JvmField val applyButton: View, @JvmField val emptyView: View)
}
