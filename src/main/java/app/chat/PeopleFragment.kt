/*
 * Hosts the People screen: a ViewPager with a speaker page, an attendee page or both, chosen from
 * the host activity's tabTypes, tabLabels and tabFilters, under a shared filter bar for search,
 * sort and filter. onViewCreated builds the pages and sets the first sort state. It then calls
 * setupTabs, which styles the tabs and, once per instance, requests the first attendee list from
 * the host's state call. onPageScrolled keeps subPageType and the bar's buttons in step with the
 * visible page. onClick opens SearchActivity, SortDialogFragment or FilterBottomSheet, writes
 * their results straight into the current page's fields and resets that page's paging so it
 * reloads.
 */
package app.chat

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import com.google.common.base.Joiner
import com.torritra.agchemsummit2022.R
import com.torritra.models.FragmentWithTitle
import com.torritra.models.chat.AttendeeRequest
import com.torritra.models.chat.FilterFields
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.feeds.Tags
import com.torritra.models.statecall.MemberGroupItem
import com.torritra.models.statecall.ShowProfileItem
import com.torritra.ui.activity.ViewAllNavigationActivity
import com.torritra.ui.activity.main.MainActivity
import com.torritra.ui.activity.search.SearchActivity
import com.torritra.viewmodels.chat.AttendeeViewModel
import com.torritra.viewmodels.people.PeopleFilterViewModel
import com.torritra.viewmodels.statecall.StateCallViewModel
import java.util.Timer
import app.adapters.BookmarkPagerAdapter
import app.banner.SponsorBannerHelper
import app.callbacks.HostActivity
import app.chat.databinding.FragmentLayoutBinding
import app.reception.AttendeeListDialogFragment
import app.reception.FilterBottomSheet
import app.reception.SortDialogFragment
import app.reception.SpeakerDetailDialogFragment
import app.theme.ThemeColors
import app.utils.GradientBackground
import utils.RadioGroupHelper
import ui.ResponseObserver

/**
 * Serves as the click listener for the search field, the sort icon and the filter icon, and
 * onClick tells them apart by view id. Sort and filter choices are kept in this fragment's fields
 * and copied onto a page each time a dialog reports.
 */
class PeopleFragment : BasePeopleFragment(), View.OnClickListener {

    /**
     * 0 while the speaker page is in view and 1 while the attendee page is, as set by
     * onPageScrolled. The sort dialog uses it to pick sortSelection or sortOrder and to decide
     * which page type the current page is cast to.
     */
    private var subPageType: Int = 0
    lateinit var layoutBinding: FragmentLayoutBinding
    /**
     * Filter count last reported by the FilterBottomSheet. It drives the badge on the filter icon,
     * is sent back to the next sheet as APPLIED_FILTER_COUNT and is reset to 0 in onCreateView.
     */
    private var appliedFilterCount: Int = 0
    /**
     * Made in onCreateView, shared with the sponsor banner helper, cancelled in onDestroyView.
     */
    private var refreshTimer: Timer? = null
    /**
     * Attendee sort: 0 for the DATE filter or by default, 1 for NAME_, as mapped from tabFilters
     * in onViewCreated. It is also sent as sort in the first attendee request.
     */
    private var sortOrder = 0
    /**
     * True while setFilterBarHidden(true) is in force. updateFilterVisibility reads it, so
     * scrolling onto the attendee page does not bring the hidden buttons back.
     */
    var isValue = false
    /**
     * Speaker sort: 1 for NAME_ and 3 for CATEGORY. In the sort listener, values 0, 1 and 2 hide
     * the speaker page's category strip.
     */
    private var sortSelection = 0
    lateinit var adapter: BookmarkPagerAdapter
    /**
     * Guards the one-time attendee load in setupTabs. It is not reset in onDestroyView, so a view
     * recreated for the same instance does not fetch again.
     */
    private var hasInitializedAttendees = false
    /**
     * Non-speaker member groups from the state call, rebuilt on each search tap and used there to
     * keep only profile ids that belong to one of them.
     */
    var memberGroup = ArrayList<MemberGroupItem>()
    /**
     * First profile id from the attendee subsection. It is sent as sidebarId in the first attendee
     * request and passed to the filter sheet as MEMBER_ID.
     */
    var memberGroupId = ""
    /**
     * Comma-joined profile ids, e.g. [a, b] becomes a,b, passed to the filter sheet as SIDEBAR_ID.
     */
    var sidebeId = ""
    val stateCallViewModel: StateCallViewModel by viewModels()
    val attendeeViewModel: AttendeeViewModel by viewModels()
    /**
     * Filter fields handed to the filter sheet as ATTENDEE_CATEGORY. Each tap removes the first
     * Interest entry and the first Industry entry from this list before it is bundled.
     */
    var filterList = ArrayList<FilterFields>()
    /**
     * Working list of profile ids shared by two paths: setupTabs appends to it, and the search tap
     * clears it and refills it.
     */
    var sidebeList = ArrayList<String>()
    val peopleFilterViewModel: PeopleFilterViewModel by viewModels()
    /**
     * Tags picked in the filter sheet, copied onto the attendee page when the filter is applied.
     */
    var selectedTags: ArrayList<String> = ArrayList()
    /**
     * filterId and categoryId are set from the first two values of the sheet's
     * NoOpCategoryCallback, and both are cleared at the start of every click.
     */
    var filterId = ""
    var categoryId = ""
    var selectedCategories: ArrayList<String> = ArrayList()
    private  var cameFrom = ""
    private  var tabName = ""
    var contextId = ""
    /**
     * Tag selections last reported by the filter sheet. They are passed to the next sheet and
     * copied onto the attendee page on apply, where they are asserted non-null.
     */
    private var tagMap: HashMap<String, List<Tags>>? = HashMap()
    /**
     * Text reported along with the filter count, copied to the attendee page as
     * selectedFilterText. The next field is copied as selectedInterest. Both are asserted non-null
     * on apply.
     */
    private var selectedTabText: String? = ""
    private var selectedIntrestText: String? = ""
    /**
     * DATE or NAME_ string taken from the attendee tab's filter setting and passed to the sort
     * dialog. It stays empty if the tab's filter is neither.
     */
    private var filterDate: String = ""
    /**
     * Default attendee sort read from the state call in setupTabs: 1 for NAME_, else 0. The first
     * sort tap on the attendee page moves it into sortOrder and then sets it to null, so it is
     * used only once.
     */
    var tabSortOrder: Int? = 0

    /**
     * The clearing and the Bundle below run on every tap, but only the filter branch attaches the
     * Bundle. A search or sort tap therefore also discards the tags, categories and ids this
     * fragment holds.
     */
    override fun onClick(view: View?) {
        selectedTags.clear()
        selectedCategories.clear()
        var memberId=""
        filterId = ""
        categoryId = ""
        val bundle = Bundle().apply {
            // Entries are removed from filterList itself, so once taken out they stay out for
            // later taps. find and remove each act only on the first matching element.
            if (filterList.isNotEmpty()) {
                val interestsField = filterList.find { it.id == "Interest" }
                val industryField = filterList.find { it.id == "Industry" }

                interestsField?.let { filterList.remove(it) }
                industryField?.let { filterList.remove(it) }
            }
            putSerializable("ATTENDEE_CATEGORY", filterList)
            putSerializable("ATTENDEE_CATEGORY_TAG", selectedTags)
            putSerializable("MEMBER_ID", memberGroupId)
            // filterId is cleared a few lines above, so FILTER_ID is always empty when the sheet
            // opens.
            putSerializable("FILTER_ID", filterId)
            putInt("APPLIED_FILTER_COUNT", appliedFilterCount)
            putSerializable("SIDEBAR_ID", sidebeId)
        }
        when (view?.id) {
            R.id.edtTxtSearch -> {
                // Navigate to SearchActivity
                var isValue = "NO"
                var sidebeMembersid = ""
                // Only a HostActivity provides the state call. Without one, MEMBER_ID and
                // SIDEBAR_ID go out empty and IS_SHOWLOGGEDIN_USER goes out as NO.
                if (this.requireActivity() is HostActivity) {
                    (this.requireActivity() as HostActivity).stateCallResponse?.let { response ->
                        val webTabList = response.webTab
                        // Subsections come from the first web tab whose section meta name is
                        // PEOPLE. Any other PEOPLE tabs are ignored.
                        val filteredWebTabList =
                            webTabList?.filter { it?.eventSectionMetaName == "PEOPLE" }
                        val eventsubSectionList =
                            filteredWebTabList?.firstOrNull()?.eventSubsections

                        // Reset and populate memberGroup list
                        memberGroup.clear()
                        // memberGroup was just cleared and is refilled only from a non-empty group
                        // list. Otherwise it stays empty and no profile id matches below.
                        sidebeList.clear()
                        response.memberGroup?.let { memberGroupList ->
                            if (memberGroupList.isNotEmpty()) {
                                // Speaker groups are dropped. The cast requires the filter result
                                // to be an ArrayList.
                                memberGroup = memberGroupList.filter { it?.type != "SPEAKER" } as ArrayList<MemberGroupItem>
                            }
                        }

                        if (!eventsubSectionList.isNullOrEmpty()) {
                            val attendeeSubSection =
                                eventsubSectionList.firstOrNull { it.eventSubectionMetaName == "ATTENDEES" }
                            // Only the exact string 1 turns on the logged-in-profile-only flag.
                            if (attendeeSubSection?.showLoggedinProfileOnly == "1") {
                                isValue = "YES"
                            }

                            if (!attendeeSubSection?.showProfile.isNullOrEmpty()) {
                                // Keeps a profile id only if some non-speaker group has the same
                                // id. Example: showProfile ids [a, b] and group ids [b, c] give
                                // sidebeList [b], so SIDEBAR_ID is b and MEMBER_ID is b.
                                val profileList = attendeeSubSection?.showProfile as List<ShowProfileItem>
                                profileList.forEach { profileItem ->
                                    val itemFromMemberGroup = memberGroup.filter { it.id == profileItem.mongodbId }
                                    if (itemFromMemberGroup.isNotEmpty()) {
                                        profileItem.mongodbId?.let {
                                            sidebeList.add(it)
                                        }
                                    }
                                }
                                // Joined in list order, e.g. [b, d] gives b,d. The first id
                                // becomes MEMBER_ID.
                                if (sidebeList.isNotEmpty()) {
                                    sidebeMembersid = Joiner.on(',').join(sidebeList)
                                    memberId = sidebeList[0].toString()
                                }
                            }
                        }
                    }
                }
                val intent = Intent(contextWrapper, SearchActivity::class.java)
                // camefrom is the simple class name PeopleFragment. SUB_PAGE carries the current
                // tab type, 0 for speakers and 1 for attendees.
                intent.putExtra("camefrom", PeopleFragment::class.simpleName)
                intent.putExtra("SUB_PAGE", subPageType)
                intent.putExtra("MEMBER_ID", memberId)
                intent.putExtra("SIDEBAR_ID", sidebeMembersid)
                intent.putExtra("IS_SHOWLOGGEDIN_USER", isValue)
                // Tab types and labels are forwarded from whichever of the two host activities is
                // present. From any other host these two extras are not sent.
                if (requireActivity() is MainActivity) {
                    val activity =
                        activity as MainActivity
                    intent.putExtra("PEOPLE_LIST", activity.tabTypes)
                    intent.putExtra("PEOPLE_NAME", activity.tabLabels)
                } else if (requireActivity() is ViewAllNavigationActivity) {
                    val activity =
                        activity as ViewAllNavigationActivity
                    intent.putExtra("PEOPLE_LIST", activity.tabTypes)
                    intent.putExtra("PEOPLE_NAME", activity.tabLabels)
                }
                startActivity(intent)
            }

            // Opens the sort dialog for the current page with the sort value stored for that page
            // type, then applies the chosen value to that page.
            R.id.imgSort -> {
                // Retrieve the current fragment from the ViewPager
                val currentFragment = adapter.getItemAt(layoutBinding.viewPager.currentItem)

                // On the attendee tab, take over the default sort order once
                if (currentFragment is PeopleAttendeesFragment) {
                    // The state call's default is taken only while sortOrder is still 0. With
                    // tabSortOrder then null, later taps fall back to 0 through the elvis. A
                    // default of 1 therefore applies once, and a user choice of 1 is never
                    // overwritten by it.
                    if (sortOrder == 0) {
                        sortOrder = tabSortOrder ?: 0
                        tabSortOrder = null
                    }
                }

                // Determine the sort selection based on the subPageType
                val selectedSortOrder = if (subPageType == 1) sortOrder else sortSelection

                // Create and configure the SortDialogFragment
                val sortDialog = SortDialogFragment.newInstance(
                    PeopleFragment::class.simpleName.toString(),
                    selectedSortOrder.toString(),
                    subPageType,
                    filterDate
                )
                // The listener runs after the dialog reports a choice. subPageType is read at that
                // moment, not when the dialog opened.
                sortDialog.setListener(object : SortDialogFragment.SortSelectionListener {
                    override fun onSortSelected(selectedSortType: Int) {
                        // subPageType 0 means the speaker page is current, and the cast below
                        // throws if the current page is not a SpeakerFragment.
                        if (subPageType == 0) {
                            // Update sortSelection and retrieve the fragment
                            sortSelection = selectedSortType
                            val speakerFragment = adapter.getItemAt(layoutBinding.viewPager.currentItem) as SpeakerFragment
                            speakerFragment.apply {
                                // Speaker paging restarts at page 1, while attendee paging below
                                // restarts at page 0. Offset and the loading flags are cleared so
                                // refresh() loads from the start.
                                sortSpeaker = this@PeopleFragment.sortSelection
                                page = 1
                                offset = 0
                                loading = false
                                isLoaded = false

                                // Adjust visibility based on sortSpeaker value
                                if (sortSpeaker == 0 || sortSpeaker == 1 || sortSpeaker == 2) {
                                    binding?.horizontalScroll?.visibility = View.GONE
                                } else {
                                    if (categoryId.isEmpty()) {
                                        for (categoryObj in speakerCategory) {
                                            if (!categoryObj.id.isNullOrEmpty()) {
                                                categoryId.add(categoryObj.id)
                                            }
                                        }
                                    }
                                    binding?.horizontalScroll?.visibility = View.VISIBLE
                                }

                                // Refresh the fragment
                                refresh()
                            }
                        } else {
                            // Update sortOrder and retrieve the fragment
                            sortOrder = selectedSortType
                            // When subPageType is not 0, the current page must be a PeopleAttendeesFragment;
                            // otherwise this cast throws.
                            val attendeesPage = adapter.getItemAt(layoutBinding.viewPager.currentItem) as PeopleAttendeesFragment
                            attendeesPage.apply {
                                // The attendee page takes this fragment's sortOrder. The cast
                                // above requires the current page to be a PeopleAttendeesFragment.
                                this.sortOrder = this@PeopleFragment.sortOrder
                                page = 0
                                offset = 0
                                loading = false
                                isLoaded = false

                                // Handle radio group logic
                                val radioGroup = layoutBinding.radioGrpSelection
                                // Inside apply, layoutBinding, itemList and setEmptyState belong
                                // to the attendee page. The first radio button is checked and
                                // itemList[0] is read, so the item list must be non-empty whenever
                                // the radio group has children. With no children the page shows
                                // its empty state.
                                if (radioGroup.childCount > 0) {
                                    val firstChild = radioGroup.getChildAt(0) as RadioButton
                                    firstChild.isChecked = true
                                    selectedId = itemList[0].id

                                    RadioGroupHelper.setSelected(firstChild, true)
                                    RadioGroupHelper.updateSelection(layoutBinding.radioGrpSelection, firstChild.id)
                                    setEmptyState(false)
                                } else {
                                    setEmptyState(true)
                                }
                            }
                        }
                    }
                })


                sortDialog.show(childFragmentManager, SortDialogFragment.TAG)
                // The icon is disabled for 200 ms after the dialog opens, so a second tap in that
                // window does nothing. The activity check skips re-enabling once the fragment is
                // detached.
                layoutBinding.filterBar.imgSort.isEnabled=false
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    if (activity != null) {
                        layoutBinding.filterBar.imgSort.isEnabled=true
                    }
                }, 200)
            }

            R.id.imgFilter -> {
                // The sheet's callbacks feed selectedTags, selectedCategories, filterId and
                // categoryId, and the filter count state. The sheet also receives the current
                // tagMap so it can show the earlier selection.
                val filterSheet = FilterBottomSheet(
                    PeopleFragment::class.java.simpleName,
                    object : FilterBottomSheet.TagSelectionCallback {
                        override fun onTagsSelected(tags: ArrayList<String>) {
                            selectedTags.clear()

                            // Tags are copied into the existing list, so the field keeps the same
                            // list object.
                            selectedTags.addAll(tags)

                        }
                    },
                    object : FilterBottomSheet.CategorySelectionCallback {
                        override fun onCategoriesSelected(categories: ArrayList<String>) {
                            selectedCategories.clear()
                            // The field is pointed at the sheet's own list rather than copied
                            // into, unlike the tags above.
                            selectedCategories = categories
                        }
                    },
                    object : FilterBottomSheet.NoOpCategoryCallback {
                        override fun onCategoriesSelected(categories: ArrayList<String>) {
                            // Requires at least two values: index 0 becomes filterId and index 1
                            // becomes categoryId.
                            filterId = categories.get(0)
                            categoryId = categories.get(1)
                        }
                    },
                    object : FilterBottomSheet.ApplyFilterCallback {
                        override fun onApply() {
                            // Pushes this fragment's filter state onto the current page, which is
                            // cast to PeopleAttendeesFragment. It resets that page's paging to
                            // page 0 and clears its appliedIds. tagMap, selectedTabText and
                            // selectedIntrestText are asserted non-null, so any null the count
                            // callback stored must be replaced before apply.
                            if (adapter.count.toString().isNotEmpty()) {
                                val currentFragment =
                                    adapter.getItemAt(layoutBinding.viewPager.currentItem) as PeopleAttendeesFragment
                                // Pass the selected values into fragment
                                currentFragment.selectedCategories.clear()
                                // Categories and tags replace the page's lists.
                                currentFragment.selectedCategories.addAll(selectedCategories)
                                currentFragment.selectedTags.clear()
                                currentFragment. selectedTags.addAll(selectedTags)
                                currentFragment. page = 0
                                currentFragment. offset = 0
                                currentFragment. loading = false
                                currentFragment.isLoaded = false
                                currentFragment. tagMap = tagMap!!
                                currentFragment. appliedIds.clear()
                                currentFragment.selectedFilterText = selectedTabText!!
                                currentFragment.selectedInterest = selectedIntrestText!!
                                    val radioGroup =
                                    currentFragment.layoutBinding.radioGrpSelection

                                // The first radio option is selected in the same way as after a
                                // sort. The page's itemList must be non-empty whenever its radio
                                // group has children.
                                if (radioGroup.childCount > 0) {
                                    val firstChild =
                                        radioGroup.getChildAt(0) as RadioButton

                                    // Select the first radio button
                                    firstChild.isChecked = true

                                    // Set the selectedId to the first item in itemList
                                    currentFragment.selectedId =
                                        currentFragment.itemList[0].id

                                    // Mark the first child as selected
                                    RadioGroupHelper.setSelected(
                                        firstChild,
                                        true
                                    )
                                    RadioGroupHelper.updateSelection(
                                        currentFragment.layoutBinding.radioGrpSelection,
                                        firstChild.id
                                    )
                                    currentFragment.setEmptyState(false)
                                } else {

                                    currentFragment.setEmptyState(true)
                                }
                            }
                        }
                    },
                    null,
                    object : FilterBottomSheet.FilterCountCallback {
                        // Stores the sheet's state for onApply and for the next sheet. The badge
                        // is shown only for a positive count: 3 shows the text 3, and 0 hides the
                        // badge.
                        override fun onFilterChanged(
                            tagMap: HashMap<String, List<Tags>>?,
                            appliedFilterCount: Int,
                            tabText: String?,
                            interestText: String?
                        ) {
                            this@PeopleFragment.tagMap = tagMap
                            this@PeopleFragment.appliedFilterCount = appliedFilterCount
                            selectedTabText = tabText
                            selectedIntrestText = interestText
                            if (appliedFilterCount > 0) {
                                layoutBinding.filterBar.filterCountLayout.visibility = View.VISIBLE
                                layoutBinding.filterBar.filterCountText.text =
                                    "$appliedFilterCount"
                            } else {
                                layoutBinding.filterBar.filterCountLayout.visibility = View.GONE
                            }
                        }
                    },
                    tagMap
                )
                // Attach the bundle to the BottomSheetFragment
                filterSheet.arguments = bundle

                // Show the BottomSheetFragment
                filterSheet.show(childFragmentManager, FilterBottomSheet.TAG)
                // Same 200 ms guard against a second sheet as the sort icon above.
                layoutBinding.filterBar.imgFilter.isEnabled = false
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    if (activity != null) {
                        layoutBinding.filterBar.imgFilter.isEnabled = true
                    }
                }, 200)
            }
        }
    }

    /**
     * Inflates with no parent, so the root is not attached here and is returned for the fragment
     * to attach. It also resets the filter count and makes the Timer for this view's lifetime.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        layoutBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(contextWrapper),
                R.layout.fragment_layout,
                null,
                false
            )
        appliedFilterCount = 0
        // A fresh Timer is made when the view is created, and it is handed to the banner helper.
        // It is cancelled with the view, as a cancelled Timer accepts no further tasks.
        refreshTimer = Timer()
        return layoutBinding.root
    }

    /**
     * Stops the Timer shared with the sponsor banner when the view goes away.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (refreshTimer != null) {
            refreshTimer?.cancel()
        }
    }

    /**
     * Reads the launch arguments, builds the page list from the host's tab settings and sets the
     * initial sort values. It then wires the pager, tabs, banner and filter bar and, when opened
     * from the view-all screen, jumps to a tab and may open a detail dialog.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val arg = arguments
        // camefrom, TAB and CONTEXT_ID are each read only when present, and each is asserted to be
        // a non-null String.
        if (arg != null) {
            if (arg["camefrom"] != null) {
                cameFrom = arg.getString("camefrom")!!
            }
            if (arg["TAB"] != null) {
                tabName = arg.getString("TAB")!!
            }
            if (arg["CONTEXT_ID"] != null) {
                contextId = arg.getString("CONTEXT_ID")!!
            }
        }
        val fragmentList = ArrayList<FragmentWithTitle>()
        // Check Activity
        if (requireActivity() is MainActivity) {
            val activity =
                activity as MainActivity
            if (activity.tabTypes.size == 2) {
                var attTitle = ""
                var speakerTitle = ""

                for (i in 0 .. activity.tabTypes.size - 1) {
                    // For the attendee tab, filter DATE gives sortOrder 0 and NAME_ gives 1, and
                    // filterDate keeps the matching string. tabFilters is indexed by the same i as
                    // tabTypes, so when non-empty it must be at least as long.
                    if (activity.tabTypes.get(i).equals("ATTENDEES")) {
                        attTitle = activity.tabLabels.get(i)
                        sortOrder=0
                        if (activity.tabFilters.size > 0) {
                            if (activity.tabFilters.isNotEmpty()) {
                                if (activity.tabFilters.get(i) ==  contextWrapper?.getString(R.string.DATE)) {
                                    filterDate = getString(R.string.DATE)
                                    sortOrder=0
                                } else if (activity.tabFilters.get(i) ==
                                    context?.getString(
                                        R.string.NAME_
                                    )
                                ) {
                                    filterDate = getString(R.string.NAME_)
                                    sortOrder=1
                                }
                            }
                        }
                    }
                    if (activity.tabTypes.get(i).equals("SPEAKERS")) {
                        if (activity.tabFilters.size > 0) {
                            if (activity.tabFilters.isNotEmpty()) {
                                // CATEGORY sets sortSelection to 3 only if the SPEAKERS subsection
                                // of the PEOPLE section has a non-empty speakerCategory. Otherwise
                                // sortSelection keeps its value. The cast throws if the host is
                                // not a HostActivity.
                                if (activity.tabFilters.get(i) ==  contextWrapper?.getString(R.string.CATEGORY)) {
                                    val response = (this.requireActivity() as HostActivity).stateCallResponse
                                    if (response != null) {
                                        val eventsubSectionList = response
                                            .webTab?.filter { it?.eventSectionMetaName == "PEOPLE" }
                                            ?.firstOrNull()?.eventSubsections
                                        if (!eventsubSectionList.isNullOrEmpty()) {
                                            val firstSubSection =
                                                eventsubSectionList.find { it.eventSubectionMetaName == "SPEAKERS" }
                                            val speakerCategory = firstSubSection?.speakerCategory
                                            if (!speakerCategory.isNullOrEmpty()) {
                                                sortSelection = if (firstSubSection?.speakerCategory != null) 3 else 0
                                            }
                                        }
                                    }

                                } else if (activity.tabFilters.get(i) ==
                                    context?.getString(
                                        R.string.NAME_
                                    )
                                ) {
                                    sortSelection = 1
                                }
                            }
                        }
                        speakerTitle = activity.tabLabels.get(i)
                    }

                }
                val speakersBundle = SpeakerFragment()

                fragmentList.add(FragmentWithTitle(speakerTitle, speakersBundle))
                val attendeeBundle = Bundle().apply { putInt("arg_id", 1) }
                val attendeesFragment : Fragment = PeopleAttendeesFragment().apply {
                    arguments = attendeeBundle
                }
                fragmentList.add(FragmentWithTitle(
                    attTitle,
                    attendeesFragment
                ))

            } else {

                // With any count other than two, only tabTypes[0] decides the single page. An
                // empty tabTypes gives no pages.
                if (activity.tabTypes.size > 0) {
                    if (activity.tabTypes[0].equals("SPEAKERS")) {
                        if (activity.tabFilters.size > 0) {
                            if (activity.tabFilters.isNotEmpty()) {
                                if (activity.tabFilters.get(0) ==
                                    context?.getString(
                                        R.string.CATEGORY
                                    )
                                ) {
                                    // In this single-tab path, CATEGORY sets 3 without checking
                                    // the state call.
                                    sortSelection = 3
                                } else if (activity.tabFilters.get(0) ==
                                    context?.getString(
                                        R.string.NAME_
                                    )
                                ) {
                                    sortSelection = 1
                                }
                            }
                        }
                        val speakersBundle = activity.tabLabels.get(0)
                        val speakerFragment = SpeakerFragment()
                        fragmentList.add(FragmentWithTitle(speakersBundle, speakerFragment))
                    }
                    if (activity.tabTypes.get(0).equals("ATTENDEES")) {
                        if (activity.tabFilters.size > 0) {
                            if (activity.tabFilters.isNotEmpty()) {
                                if (activity.tabFilters.get(0) ==
                                    context?.getString(
                                        R.string.DATE
                                    )
                                ) {
                                    filterDate = getString(R.string.DATE)
                                    sortOrder=0
                                } else if (activity.tabFilters.get(0) ==
                                    context?.getString(
                                        R.string.NAME_
                                    )
                                ) {
                                    filterDate = getString(R.string.NAME_)
                                    sortOrder=1
                                }
                            }
                        }
                        val attendeesBundle = activity.tabLabels.get(0)
                        val arguments = Bundle().apply { putInt("arg_id", 1) }
                        val attendeesFragment : Fragment =PeopleAttendeesFragment().apply {
                            this.arguments = arguments
                        }
                        fragmentList.add(FragmentWithTitle(attendeesBundle, attendeesFragment))
                    }
                }
            }
        } else if (requireActivity() is ViewAllNavigationActivity) {
            // Same page layout as the MainActivity branch, with two differences. The attendee
            // filter sets only filterDate while sortOrder stays 0, and CATEGORY sets sortSelection
            // 3 without consulting the state call.
            val activity =
                activity as ViewAllNavigationActivity
            if (activity.tabTypes.size == 2) {
                var attTitle = ""
                var speakerTitle = ""

                for (i in 0 .. activity.tabTypes.size - 1) {
                    if (activity.tabTypes.get(i).equals("ATTENDEES")) {
                        sortOrder=0
                        if (activity.tabFilters.size > 0) {
                            if (activity.tabFilters.isNotEmpty()) {
                                if (activity.tabFilters.get(i) ==
                                    contextWrapper?.getString(
                                        R.string.DATE
                                    )
                                ) {
                                    filterDate = getString(R.string.DATE)
                                } else if (activity.tabFilters.get(i) ==
                                    context?.getString(
                                        R.string.NAME_
                                    )
                                ) {
                                    filterDate = getString(R.string.NAME_)
                                }
                            }
                        }
                        attTitle = activity.tabLabels.get(i)
                    }
                    if (activity.tabTypes.get(i).equals("SPEAKERS")) {
                        if (activity.tabFilters.size > 0) {
                            if (activity.tabFilters.isNotEmpty()) {
                                if (activity.tabFilters.get(i) ==
                                    context?.getString(
                                        R.string.CATEGORY
                                    )
                                ) {
                                    sortSelection = 3
                                } else if (activity.tabFilters.get(i) ==
                                    context?.getString(
                                        R.string.NAME_
                                    )
                                ) {
                                    sortSelection = 1
                                }
                            }
                        }
                        speakerTitle = activity.tabLabels.get(i)
                    }

                }
                val speakersBundle = SpeakerFragment()

                fragmentList.add(FragmentWithTitle(speakerTitle, speakersBundle))
                val attendeeBundle = Bundle().apply { putInt("arg_id", 1) }
                val attendeesFragment : Fragment = PeopleAttendeesFragment().apply {
                    arguments = attendeeBundle
                }
                fragmentList.add(FragmentWithTitle(
                    attTitle,
                    attendeesFragment
                ))

            } else {

                if (activity.tabTypes.size > 0) {
                    if (activity.tabTypes[0].equals("SPEAKERS")) {
                        if (activity.tabFilters.size > 0) {
                            if (activity.tabFilters.isNotEmpty()) {
                                if (activity.tabFilters.get(0) ==
                                    context?.getString(
                                        R.string.CATEGORY
                                    )
                                ) {
                                    sortSelection = 3
                                } else if (activity.tabFilters.get(0) ==
                                    context?.getString(
                                        R.string.NAME_
                                    )
                                ) {
                                    sortSelection = 1
                                }
                            }
                        }
                        val speakersBundle = activity.tabLabels.get(0)

                        val speakerFragment = SpeakerFragment()
                        fragmentList.add(FragmentWithTitle(speakersBundle, speakerFragment))
                    }
                    if (activity.tabTypes.get(0).equals("ATTENDEES")) {
                        if (activity.tabFilters.size > 0) {
                            if (activity.tabFilters.isNotEmpty()) {
                                if (activity.tabFilters.get(0) ==
                                    context?.getString(
                                        R.string.DATE
                                    )
                                ) {
                                    filterDate = getString(R.string.DATE)
                                } else if (activity.tabFilters.get(0) ==
                                    context?.getString(
                                        R.string.NAME_
                                    )
                                ) {
                                    filterDate = getString(R.string.NAME_)
                                }
                            }
                        }
                        // sortOrder is forced to 0 here whatever the attendee filter was, and only
                        // filterDate reflects it.
                        sortOrder= 0
                        val attendeesBundle = activity.tabLabels.get(0)
                        val arguments = Bundle().apply { putInt("arg_id", 1) }
                        var attendeesFragment : Fragment? = PeopleAttendeesFragment().apply {
                            this.arguments = arguments
                        }
                        fragmentList.add(FragmentWithTitle(attendeesBundle, attendeesFragment!!))
                    }
                }
            }
        }
        // The child fragment manager owns the pages, so they are tied to this fragment.
        adapter = BookmarkPagerAdapter(childFragmentManager, fragmentList)
        layoutBinding.viewPager.adapter = adapter

        // Must follow setting the adapter, because setupTabs reads viewPager.adapter with a
        // non-null assertion.
        setupTabs(layoutBinding.viewPager)

        val sponsorBannerHelper = SponsorBannerHelper()
        // The helper gets refreshTimer, which onDestroyView cancels.
        sponsorBannerHelper.bind(
            viewLifecycleOwner,
            stateCallViewModel,
            requireActivity(),
            requireContext(),
            "PEOPLE",
            layoutBinding.sponsorAdBanner.viewpagersponsoredBanner,
            refreshTimer
        )

        // subPageType and the bar are updated in onPageScrolled, which fires repeatedly while a
        // page moves, and not in onPageSelected, which is empty.
        layoutBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                if (requireActivity() is MainActivity) {
                    val activity =
                        activity as MainActivity
                    if (activity.tabTypes.size == 2) {
                        // position is the page at the left edge. Mid-swipe from page 0 to page 1
                        // it still reads 0 until the swipe settles on page 1.
                        if (position == 0) {
                            subPageType = 0
                            layoutBinding.filterBar.imgSort.visibility = View.VISIBLE
                            layoutBinding.filterBar.imgFilter?.visibility = View.GONE
                            layoutBinding.filterBar.filterCountLayout.visibility = View.GONE
                        } else {
                            subPageType = 1
                            layoutBinding.filterBar.imgSort.visibility = View.VISIBLE
                            layoutBinding.filterBar.imgFilter?.visibility = View.VISIBLE
                            // Sort and filter are shown, then updateFilterVisibility applies the
                            // hidden flag and the badge rule, which may hide them again.
                            updateFilterVisibility()
                        }
                    } else {
                        // With one page, the single tab type decides which buttons show, and
                        // position is not consulted.
                        if (activity.tabTypes[0].equals("SPEAKERS")) {
                            subPageType = 0
                            layoutBinding.filterBar.imgSort.visibility = View.VISIBLE
                            layoutBinding.filterBar.imgFilter?.visibility = View.GONE
                            layoutBinding.filterBar.filterCountLayout.visibility = View.GONE
                        }
                        if (activity.tabTypes.get(0).equals("ATTENDEES")) {
                            subPageType = 1
                            layoutBinding.filterBar.imgSort.visibility = View.VISIBLE
                            layoutBinding.filterBar.imgFilter?.visibility = View.VISIBLE
                            updateFilterVisibility()
                        }
                    }
                } else if (requireActivity() is ViewAllNavigationActivity) {
                    val activity = activity as ViewAllNavigationActivity
                    if (activity.tabTypes.size == 2) {
                        if (position == 0) {
                            subPageType = 0
                            layoutBinding.filterBar.imgSort.visibility = View.VISIBLE
                            layoutBinding.filterBar.imgFilter?.visibility = View.GONE
                            layoutBinding.filterBar.filterCountLayout.visibility = View.GONE
                        } else {
                            subPageType = 1
                            layoutBinding.filterBar.imgSort.visibility = View.VISIBLE
                            layoutBinding.filterBar.imgFilter?.visibility = View.VISIBLE
                            updateFilterVisibility()
                        }
                    } else {
                        if (activity.tabTypes[0].equals("SPEAKERS")) {
                            subPageType = 0
                            layoutBinding.filterBar.imgSort.visibility = View.VISIBLE
                            layoutBinding.filterBar.imgFilter?.visibility = View.GONE
                            layoutBinding.filterBar.filterCountLayout.visibility = View.GONE
                        }
                        if (activity.tabTypes.get(0).equals("ATTENDEES")) {
                            subPageType = 1
                            layoutBinding.filterBar.imgSort.visibility = View.VISIBLE
                            layoutBinding.filterBar.imgFilter?.visibility = View.VISIBLE
                            updateFilterVisibility()
                        }
                    }
                }
            }

            override fun onPageSelected(position: Int) {}
        })


        // Taps on the search field go to onClick, which opens SearchActivity.
        layoutBinding.filterBar.edtTxtSearch.setOnClickListener(this)

        // Badge background built from the theme's primary color and primary font color.
        layoutBinding.filterBar.filterCountLayout.background =
            GradientBackground.create(
                ThemeColors.getThemeColor(requireContext(), getString(R.string.PRIMARY_COLOR)),
                resources.getDimension(R.dimen._500sdp),
                0,
                ThemeColors.getThemeColor(requireContext(), getString(R.string.PRIMARY_FONT_COLOR)),
                1
            )

        layoutBinding.filterBar.edtTxtSearch.setText("")
        // The field is non-focusable but clickable, so a tap reaches onClick instead of starting
        // text entry here.
        layoutBinding.filterBar.edtTxtSearch.setFocusable(false);
        layoutBinding.filterBar.edtTxtSearch.setFocusableInTouchMode(false);
        layoutBinding.filterBar.edtTxtSearch.isEnabled = true
        layoutBinding.filterBar.edtTxtSearch.isClickable = true

        layoutBinding.filterBar.imgFilter?.setOnClickListener(this)
        layoutBinding.filterBar.imgSort?.setOnClickListener(this)
        // From the view-all screen, TAB Speaker selects page 0 and any other value selects page 1.
        // A non-empty CONTEXT_ID then opens the speaker detail dialog or the attendee dialog for
        // that id on the activity's fragment manager.
        if (cameFrom == "ViewAllNavigationActivity") {
            if (tabName == "Speaker") {
                layoutBinding.viewPager.currentItem = 0
            } else {
                layoutBinding.viewPager.currentItem=1
            }
            if(contextId.isNotEmpty())
            {
                if(tabName == "Speaker")
                {
                    // The dialog gets contextId, and its listener ignores selections.
                    val speakerDetailDialog = SpeakerDetailDialogFragment.newInstance(contextId,"",0)
                    speakerDetailDialog.setListener(object : SpeakerDetailDialogFragment.Listener {
                        override fun onSelected(type: Int, value: Boolean) {
                        }
                    })

                    // Show the dialog.
                    speakerDetailDialog.show(
                        requireActivity().supportFragmentManager,
                        SpeakerDetailDialogFragment.TAG
                    )

                }
                else {
                    val args = Bundle()
                    // The attendee dialog reads the id from its AttendeeId argument.
                    args.putString("AttendeeId", contextId)
                    val dialogFragment =
                        AttendeeListDialogFragment.newInstance(0,PeopleFragment::class.java.simpleName, "")
                    dialogFragment.setListener(object : AttendeeListDialogFragment.Listener { })
                    dialogFragment.arguments = args

                    dialogFragment.show(
                        requireActivity().supportFragmentManager,
                        AttendeeListDialogFragment.TAG
                    )
                }
            }
        }
    }

    /**
     * Replaces each tab's view with a styled TextView, then, on the first call for this instance,
     * builds and sends the first attendee request and observes its result.
     */
    private fun setupTabs(viewPager: ViewPager) {
        layoutBinding.tabLayout.setupWithViewPager(viewPager)
        val pageAdapter = viewPager.adapter!!
        val totalPages = pageAdapter.count

        if (totalPages > PeopleFragment.CONSTANT_ZERO) {
            for (i in 0..<totalPages) {
                val tab = layoutBinding.tabLayout.getTabAt(i)
                val tabTitle = tab?.text
                // Each title is the one TabLayout took from the adapter's page title. The TextView
                // found in the inflated layout, not the layout root, becomes the tab's custom
                // view.
                val tabView = layoutInflater.inflate(R.layout.tab_custom_textview, null)
                val textView: TextView = tabView.findViewById(R.id.tab_tittle)
                textView.text = tabTitle
                layoutBinding.tabLayout.getTabAt(i)?.customView = textView
            }
        }
        // The flag is set before the early returns below, so if the host has no state call or no
        // PEOPLE subsections the load is skipped and not retried for this instance.
        if (!hasInitializedAttendees) {
            hasInitializedAttendees = true

            // Read the state call from the host activity and load the attendee list
            val stateCallResponse =
                (requireActivity() as? HostActivity)?.stateCallResponse ?: return

            val webTabList = stateCallResponse.webTab
            val filteredWebTabList =
                webTabList?.filter { it?.eventSectionMetaName == "PEOPLE" }
            val eventsubSectionList =
                filteredWebTabList?.firstOrNull()?.eventSubsections
            if (eventsubSectionList.isNullOrEmpty()) return

            // The first ATTENDEES subsection with segregateProfileIntoTabs equal to 1 supplies the
            // profile ids and the default sort. The logged-in flag instead comes from the first
            // ATTENDEES subsection of any kind.
            val selectedSpeakerList = eventsubSectionList.
                filter { it.eventSubectionMetaName == "ATTENDEES" }
                .firstOrNull { it.segregateProfileIntoTabs == "1" }

            val attendeSubSection =
                eventsubSectionList.firstOrNull { it.eventSubectionMetaName == "ATTENDEES" }
            val showLoggedInUser =
                if (attendeSubSection?.showLoggedinProfileOnly == "1") "YES" else "NO"

            if (!selectedSpeakerList?.showProfile.isNullOrEmpty()) {
                // Ids are appended to sidebeList, not replacing it. Example: ids [x, y] give
                // sidebeId x,y and memberGroupId x, which becomes the request's sidebarId.
                selectedSpeakerList?.showProfile!!.forEach { profileItem ->
                    profileItem?.mongodbId?.let { sidebeList.add(it) }
                }
                if (sidebeList.isNotEmpty()) {
                    sidebeId = Joiner.on(',').join(sidebeList)
                    memberGroupId = sidebeList.get(0).toString()
                }

                val defaultSortOrder = selectedSpeakerList?.defaultSortOrder
                // Default sort order for the attendee tab, used on the first sort
                tabSortOrder = if (defaultSortOrder != null
                    && defaultSortOrder == contextWrapper?.getString(R.string.NAME_)) {
                    1 // Sort by Name
                } else {
                    0
                }
            } else {
                // Without profile ids, both values are emptied, and the request below goes out
                // with an empty sidebarId.
                sidebeId = ""
                memberGroupId = ""
            }

            val attendeesRequest = AttendeeRequest().apply {
                this.sidebarId = this@PeopleFragment.memberGroupId
                this.search = ""
                // sort is sortOrder as onViewCreated left it, since this runs after the pages are
                // built.
                this.sort = this@PeopleFragment.sortOrder
                this.showLoggedinUser = if (showLoggedInUser.equals("YES", ignoreCase = true)) "YES" else "NO"
            }

            val attendeesPayLoad = Payload(attendeesRequest)
            val list = Request(attendeesPayLoad)
            attendeeViewModel.fetchAttendees(list, 2)
            // Observers registered with the fragment itself as owner are removed first, then new
            // ones are bound to the view lifecycle, so they stop with the view.
            attendeeViewModel.attendeeList.removeObservers(this)
            attendeeViewModel.attendeeList.observe(viewLifecycleOwner, ResponseObserver.attendeeObserver(this@PeopleFragment))
            attendeeViewModel.attendeeError.observe(viewLifecycleOwner, ResponseObserver.speakerError)
        }
    }

    /**
     * Records the hidden flag and applies the same rules as updateFilterVisibility, so later
     * scrolls keep the bar as set. When shown, the badge appears only for a non-zero filter count.
     */
    fun setFilterBarHidden(hidden: Boolean) {
        isValue = hidden
        if (hidden) {
            layoutBinding.filterBar.imgSort.visibility = View.GONE
            layoutBinding.filterBar.imgFilter.visibility = View.GONE
            layoutBinding.filterBar.filterCountLayout.visibility = View.GONE
        } else {
            layoutBinding.filterBar.imgSort.visibility = View.VISIBLE
            layoutBinding.filterBar.imgFilter.visibility = View.VISIBLE
            if (appliedFilterCount != 0) {
                layoutBinding.filterBar.filterCountLayout.visibility = View.VISIBLE
            } else {
                layoutBinding.filterBar.filterCountLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Reapplies the bar from isValue and appliedFilterCount. onPageScrolled calls it whenever the
     * attendee page is in view.
     */
    fun updateFilterVisibility() {
        if (isValue) {
            layoutBinding.filterBar.imgSort.visibility = View.GONE
            layoutBinding.filterBar.imgFilter?.visibility = View.GONE
            layoutBinding.filterBar.filterCountLayout.visibility = View.GONE
        } else {
            layoutBinding.filterBar.imgSort.visibility = View.VISIBLE
            layoutBinding.filterBar.imgFilter?.visibility = View.VISIBLE
            if (appliedFilterCount != 0) {
                layoutBinding.filterBar.filterCountLayout.visibility = View.VISIBLE
            } else {
                layoutBinding.filterBar.filterCountLayout.visibility = View.GONE
            }
        }
    }

    companion object {
        /**
         * Lower bound for the page count in setupTabs. With no pages, no tab views are styled.
         */
        const val CONSTANT_ZERO = 0
    }
}
