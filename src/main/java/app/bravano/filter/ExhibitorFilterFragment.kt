package app.bravano.filter

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.clip.MyUtils
import app.observers.ResponseObserver
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.torritra.agchemsummit2022.R
import com.torritra.models.FragmentWithTitle
import com.torritra.models.statecall.EventSubsectionsItem
import com.torritra.ui.activity.main.MainActivity
import com.torritra.ui.activity.search.SearchActivity
import com.torritra.viewmodels.exhibitor.ExhibitorTagListViewModel

/** The virtual-booth section: a booth list page per booth subsection of the event, with the filter and the exhibitor search. */
class ExhibitorFilterFragment : Fragment() {
    lateinit var binding: Binding
    lateinit var adapter: PagesAdapter
    val tagViewModel: ExhibitorTagListViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }

    /** The exhibitor list pages, and the one shown. */
    val pages = ArrayList<FragmentWithTitle>()
    var currentPage = 0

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

    private val subsections: List<EventSubsectionsItem>
        get() = (activity as? MainActivity)?.virtualBoothEventSubsection.orEmpty()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_exhibitor_filter, container, false)
        binding = Binding(ActionBar(view.findViewById(R.id.btnFilter), view.findViewById(R.id.tvFilterCount)))
        // Back from a booth's detail the view is made again; the pages stay the ones its pager restores.
        val labels = (activity as? MainActivity)?.virtualBoothLabels.orEmpty()
        if (pages.isEmpty()) subsections.forEachIndexed { i, section ->
            pages.add(FragmentWithTitle(labels.getOrNull(i), ExhibitorListFragment().apply { arguments = Bundle().apply { putSerializable("SUBSECTION", section) } }))
        }
        adapter = PagesAdapter(this)
        val pager = view.findViewById<ViewPager2>(R.id.viewPager)
        pager.adapter = adapter
        pager.registerOnPageChangeCallback(PageChangeListener(this))
        TabLayoutMediator(view.findViewById<TabLayout>(R.id.tabLayout), pager) { tab, i -> tab.text = pages[i].title }.attach()
        binding.actionBar.applyButton.setOnClickListener(ViewClickHandler(this))
        view.findViewById<View>(R.id.edtSearch).setOnClickListener {
            startActivity(Intent(requireContext(), SearchActivity::class.java).putExtra("camefrom", ExhibitorFilterFragment::class.java.simpleName)
                .putExtra("EXHIBITOR CATEGORY", ArrayList(subsections)))
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        tagViewModel.response.observe(viewLifecycleOwner, ResponseObserver(this))
        tagViewModel.response.observe(viewLifecycleOwner) { response ->
            for (page in pages) (page.fragment as ExhibitorListFragment).tagNames = response?.success?.data?.tags.orEmpty()
        }
        tagViewModel.fetchExhibitorTags(MyUtils.isOnline(requireContext()))
    }

    /** Shows [count] applied filters on the filter button. */
    fun updateFilterCount(count: Int) {
        binding.actionBar.emptyView.visibility = if (count > 0) View.VISIBLE else View.GONE
        (binding.actionBar.emptyView as TextView).text = "$count"
    }

    class PagesAdapter(private val owner: ExhibitorFilterFragment) : FragmentStateAdapter(owner) {
        /** The title of the page shown; empty while there are no pages to filter. */
        fun query(): Any? = if (owner.pages.isEmpty()) "" else owner.pages[owner.currentPage].title

        override fun getItemCount() = owner.pages.size

        override fun createFragment(position: Int) = owner.pages[position].fragment
    }

    companion object {
        fun updateFilterCount(fragment: ExhibitorFilterFragment, count: Int) = fragment.updateFilterCount(count)
    }

    class Binding(@JvmField val actionBar: ActionBar)

    /** The filter's action bar: its filter button, and the badge of applied filters. */
    class ActionBar(@JvmField val applyButton: View, @JvmField val emptyView: View)
}
