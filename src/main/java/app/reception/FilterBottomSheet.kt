package app.reception

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.agchemsummit2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.feeds.Tags
import com.torritra.models.onboarding.IndustryItem
import com.torritra.models.people.FilterRequest
import com.torritra.viewmodels.people.PeopleFilterViewModel

/**
 * The people filter: the people's categories and interests (tags) to check, the earlier choice (tagMap)
 * checked again. Checking a category reports it with its field; Apply reports the checked tags and
 * categories, their count and texts, then applies and closes.
 */
class FilterBottomSheet(
    screen: String,
    private val tagCallback: TagSelectionCallback?,
    private val categoryCallback: CategorySelectionCallback?,
    private val fieldCallback: NoOpCategoryCallback?,
    private val applyCallback: ApplyFilterCallback?,
    key: String? = null,
    private val countCallback: FilterCountCallback? = null,
    private val tagMap: HashMap<String, List<Tags>>? = null
) : BottomSheetDialogFragment() {

    interface TagSelectionCallback {
        fun onTagsSelected(tags: ArrayList<String>)
    }

    interface CategorySelectionCallback {
        fun onCategoriesSelected(categories: ArrayList<String>)
    }

    interface NoOpCategoryCallback {
        fun onCategoriesSelected(categories: ArrayList<String>)
    }

    interface ApplyFilterCallback {
        fun onApply()
    }

    interface FilterCountCallback {
        fun onFilterChanged(tagMap: HashMap<String, List<Tags>>?, appliedFilterCount: Int, tabText: String?, interestText: String?)
    }

    private val options = HashMap<String, List<Tags>>()

    /** The options of the single list the sheet shows instead, and which list it is ("INDUSTRY_LIST"). */
    val optionList = ArrayList<IndustryItem>()
    var listType = ""
    private val peopleFilterViewModel: PeopleFilterViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.bottom_sheet_filter, container, false)
        val fields: LinearLayout = view.findViewById(R.id.filterOptions)
        peopleFilterViewModel.peopleFilterResponse.observe(viewLifecycleOwner) { response ->
            val data = response?.success?.data ?: return@observe
            options[CATEGORY] = data.categories.orEmpty().map { tag(it, CATEGORY) }
            options[INTEREST] = data.tags.orEmpty().map { tag(it, INTEREST) }
            fields.removeAllViews()
            show(fields, getString(R.string.CATEGORY), options[CATEGORY]!!)
            show(fields, getString(R.string.INTEREST), options[INTEREST]!!)
        }
        peopleFilterViewModel.loadPeople(false, Request(Payload(FilterRequest())))
        view.findViewById<View>(R.id.btnApply).setOnClickListener {
            val categories = checked(CATEGORY)
            val tags = checked(INTEREST)
            tagCallback?.onTagsSelected(tags)
            categoryCallback?.onCategoriesSelected(categories)
            countCallback?.onFilterChanged(options, categories.size + tags.size, categories.joinToString(", "), tags.joinToString(", "))
            applyCallback?.onApply()
            dismiss()
        }
        return view
    }

    private fun tag(name: String, type: String): Tags {
        val earlier = tagMap?.get(type)?.firstOrNull { it.id == name }?.selected ?: false
        return Tags(name, earlier, name, name, name, type)
    }

    private fun show(fields: LinearLayout, title: String, tags: List<Tags>) {
        fields.addView(TextView(requireContext()).apply { text = title })
        for (tag in tags) {
            fields.addView(CheckBox(requireContext()).apply {
                text = tag.label
                isChecked = tag.selected
                setOnCheckedChangeListener { _, isChecked ->
                    tag.selected = isChecked
                    if (isChecked && tag.type == CATEGORY) fieldCallback?.onCategoriesSelected(arrayListOf(CATEGORY, tag.id))
                }
            })
        }
    }

    /** Lists [items] among the sheet's options, each to check. */
    fun showList(items: ArrayList<IndustryItem>) {
        optionList.addAll(items)
        val fields = view?.findViewById<LinearLayout>(R.id.filterOptions) ?: return
        for (item in items) {
            fields.addView(CheckBox(requireContext()).apply {
                text = item.name
                isChecked = item.selected == true
                setOnCheckedChangeListener { _, isChecked -> item.selected = isChecked }
            })
        }
    }

    private fun checked(type: String) = ArrayList(options[type].orEmpty().filter { it.selected }.map { it.id })

    companion object {
        const val TAG = "FilterBottomSheet"
        private const val CATEGORY = "CATEGORY"
        private const val INTEREST = "INTEREST"
    }
}
