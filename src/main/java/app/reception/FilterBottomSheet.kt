/*
 * Builds a filter sheet that takes its option lists from one of three sources. The first is tags
 * handed under key, together with a date range (the rooms filter). The second is exhibitor names
 * in the arguments. When neither is given, the people filter and the event's industry list are
 * loaded through two view models. Each source fills options, a map from list id to its Tags, and
 * registers its list in the tag row with addList; show then draws the checkboxes for shownList.
 * Ticking a box writes selected directly onto the Tags object, and Apply reads those flags back
 * through checked before calling the callbacks in order.
 */
package app.reception

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ResponseObserver
import app.config.EventConfig
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.agchemsummit2022.R
import com.torritra.models.Tags as FilterTag
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.feeds.Tags
import com.torritra.models.onboarding.IndustryItem
import com.torritra.models.people.FilterRequest
import com.torritra.viewmodels.people.PeopleFilterViewModel
import com.torritra.viewmodels.user.ProfileSettingViewModel
import filters.TagFilterAdapter
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

/**
 * The people filter: the people's categories, interests (tags) and the event's industries, one list at a
 * time as picked in the tag row, to check; the earlier choice (tagMap) is checked again. Checking a
 * category reports it with its field; Apply reports the checked tags and categories, their count and
 * texts, then applies and closes.
 */
class FilterBottomSheet(
    screen: String,
    private val tagCallback: TagSelectionCallback?,
    private val categoryCallback: CategorySelectionCallback?,
    private val fieldCallback: NoOpCategoryCallback?,
    private val applyCallback: ApplyFilterCallback?,
    private val key: String? = null,
    private val countCallback: FilterCountCallback? = null,
    private val tagMap: HashMap<String, List<Tags>>? = null
) : BottomSheetDialogFragment(), TagFilterAdapter.TagListener {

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

    /**
     * Maps a list id (CATEGORY, INTEREST, the key or listType) to its Tags. Checkbox state lives
     * in the selected flags of these objects.
     */
    private val options = HashMap<String, List<Tags>>()

    /** The options of the listed profile list (the industries) and which list it is ("INDUSTRY_LIST"). */
    val optionList = ArrayList<IndustryItem>()
    /**
     * showList files its items under this value, so it must be set before showList runs.
     */
    var listType = ""

    /** The lists to pick from in the tag row, the shown one selected. */
    private val lists = ArrayList<FilterTag>()
    /**
     * The adapter holds this same lists instance, so changes made in place by addList appear after
     * notifyDataSetChanged.
     */
    private val listAdapter = TagFilterAdapter(lists, this)
    /**
     * Starts on CATEGORY. The keyed path switches it to key.
     */
    private var shownList = CATEGORY
    private lateinit var fields: LinearLayout
    private val peopleFilterViewModel: PeopleFilterViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }
    private val profileSettingViewModel: ProfileSettingViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.bottom_sheet_filter, container, false)
        fields = view.findViewById(R.id.filterOptions)
        val tagList: RecyclerView = view.findViewById(R.id.filterTags)
        tagList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        tagList.adapter = listAdapter
        // The rooms filter hands its organisations as the tags under key, the one list offered, and its
        // date range (start and end millis), picked day by day.
        @Suppress("UNCHECKED_CAST")
        val keyed = key?.let { arguments?.getSerializable(it) as? ArrayList<Tags> }
        @Suppress("UNCHECKED_CAST")
        val dates = ArrayList((arguments?.getSerializable("ROOM_DATE_SERIALIZABLE") as? ArrayList<String>).orEmpty())
        val datesButton = view.findViewById<TextView>(R.id.btnDates)
        val exhibitorCategories = arguments?.getStringArrayList("EXHIBITOR CATEGORY_NAME")
        // keyed takes precedence over exhibitor categories. The people path runs only when both
        // are absent.
        if (keyed != null) {
            // key is non-null here, because keyed can only be built from it.
            options[key!!] = keyed
            shownList = key
            addList(getString(R.string.ORGANISATIONS), key)
            show()
            datesButton.visibility = View.VISIBLE
            datesButton.setOnClickListener {
                // The end picker opens only after a start day is chosen. Cancelling either picker
                // calls no listener, so the dates stay as they were.
                pickDay { start ->
                    pickDay { end ->
                        dates.clear()
                        // The end day's local midnight plus 86,399,999 ms is that day's last
                        // millisecond, so the range covers the whole end day. For example, a day
                        // starting at 1,000,000,000 ms ends at 1,086,399,999 ms.
                        dates.addAll(listOf("$start", "${end + 86_399_999}"))
                        // The button shows both chosen days in the default locale's date format,
                        // without the end-of-day offset.
                        datesButton.text = listOf(start, end).joinToString(" - ") { DateFormat.getDateInstance().format(Date(it)) }
                    }
                }
            }
        } else if (exhibitorCategories != null) {
            // The exhibitor filter hands the shown page's category and tag names.
            options[CATEGORY] = exhibitorCategories.map { tag(it, CATEGORY) }
            options[INTEREST] = arguments?.getStringArrayList("EXHIBITOR TAG NAME").orEmpty().map { tag(it, INTEREST) }
            addList(getString(R.string.CATEGORY), CATEGORY)
            addList(getString(R.string.INTEREST), INTEREST)
            show()
        } else peopleFilterViewModel.peopleFilterResponse.observe(viewLifecycleOwner) { response ->
            val data = response?.success?.data ?: return@observe
            options[CATEGORY] = data.categories.orEmpty().map { tag(it, CATEGORY) }
            options[INTEREST] = data.tags.orEmpty().map { tag(it, INTEREST) }
            // If the observer fires again, addList's duplicate check keeps the tag row from
            // doubling, while the two option lists are rebuilt.
            addList(getString(R.string.CATEGORY), CATEGORY)
            addList(getString(R.string.INTEREST), INTEREST)
            show()
        }
        // Only the people path loads anything from the server. The other two paths take everything
        // from the arguments.
        if (keyed == null && exhibitorCategories == null) {
            peopleFilterViewModel.loadPeople(false, Request(Payload(FilterRequest())))
            profileSettingViewModel.lookingForList.observe(viewLifecycleOwner, ResponseObserver(this))
            // Asks for the event's INDUSTRY_LIST options. The answers go to a ResponseObserver
            // given this sheet.
            profileSettingViewModel.fetchOptions(Request(Payload()), EventConfig.eventId, INDUSTRY_LIST)
        }
        view.findViewById<View>(R.id.btnApply).setOnClickListener {
            val categories = checked(CATEGORY)
            // With keyed tags, the checked ones are read from the key's list instead of INTEREST.
            val tags = checked(if (keyed != null) key!! else INTEREST)
            tagCallback?.onTagsSelected(tags)
            // The rooms filter reports its date strings (start and end millis) through the
            // category callback instead of categories. The list is empty if no range was picked.
            categoryCallback?.onCategoriesSelected(if (keyed != null) dates else categories)
            // The count adds checked categories and tags: 2 categories and 3 tags give 5. The
            // whole options map is passed on, carrying the selected flags as currently ticked.
            countCallback?.onFilterChanged(options, categories.size + tags.size, categories.joinToString(", "), tags.joinToString(", "))
            // Apply runs after the other callbacks have received their values, and then the sheet
            // closes.
            applyCallback?.onApply()
            dismiss()
        }
        return view
    }

    private fun pickDay(then: (Long) -> Unit) {
        val now = Calendar.getInstance()
        // Opens on today's date. The chosen day is returned as local midnight, with month
        // zero-based as GregorianCalendar expects.
        DatePickerDialog(requireContext(), { _, year, month, day -> then(GregorianCalendar(year, month, day).timeInMillis) },
            now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show()
    }

    private fun tag(name: String, type: String): Tags {
        // The earlier choice is looked up by id in tagMap under the same list type. A name that is
        // not found, or a null tagMap, starts unchecked.
        val earlier = tagMap?.get(type)?.firstOrNull { it.id == name }?.selected ?: false
        return Tags(name, earlier, name, name, name, type)
    }

    private fun addList(title: String, id: String) {
        // A list id already in the row is not added twice. Only the list matching shownList starts
        // selected.
        if (lists.none { it.id == id }) lists.add(FilterTag(title, id, id == shownList))
        // Keeps category, interest and industry in that order. An id not in ORDER, such as the
        // key, gets index -1 and sorts first.
        lists.sortBy { ORDER.indexOf(it.id) }
        listAdapter.notifyDataSetChanged()
    }

    /** Shows the options of the list picked in the tag row. */
    override fun onTagSelected(id: String) {
        // The picked list's checkboxes replace the current ones, and their selected flags keep any
        // earlier ticks.
        shownList = id
        show()
    }

    private fun show() {
        // Clearing first stops checkboxes from the previously shown list from piling up.
        fields.removeAllViews()
        // The heading is the shown list's label. It is blank when that list is not yet in the row.
        fields.addView(TextView(requireContext()).apply { text = lists.firstOrNull { it.id == shownList }?.label })
        for (tag in options[shownList].orEmpty()) {
            fields.addView(CheckBox(requireContext()).apply {
                // Falls back to the name when the label is empty.
                text = tag.label.ifEmpty { tag.name }
                isChecked = tag.selected
                setOnCheckedChangeListener { _, isChecked ->
                    tag.selected = isChecked
                    // Only ticking a category calls the field callback, not unticking it, and the
                    // call passes the pair [CATEGORY, id].
                    if (isChecked && tag.type == CATEGORY) fieldCallback?.onCategoriesSelected(arrayListOf(CATEGORY, tag.id))
                }
            })
        }
    }

    /** Offers [items] as the options of the list [listType] in the tag row. */
    fun showList(items: ArrayList<IndustryItem>) {
        // optionList keeps every batch passed in. The options under listType are replaced by the
        // newest batch.
        optionList.addAll(items)
        options[listType] = items.map { tag(it.name.orEmpty(), listType) }
        addList(getString(R.string.INDUSTRY), listType)
        // Redraws only when this list is on screen; otherwise it is drawn when picked in the tag
        // row.
        if (shownList == listType) show()
    }

    /**
     * Returns the ids of the checked options in list order. An unknown type gives an empty list.
     */
    private fun checked(type: String) = ArrayList(options[type].orEmpty().filter { it.selected }.map { it.id })

    companion object {
        const val TAG = "FilterBottomSheet"
        private const val CATEGORY = "CATEGORY"
        private const val INTEREST = "INTEREST"
        private const val INDUSTRY_LIST = "INDUSTRY_LIST"
        // Sets the order of the tag row that addList sorts by.
        private val ORDER = listOf(CATEGORY, INTEREST, INDUSTRY_LIST)
    }
}
