/*
 * The attendee filters are read from the host activity's state response: the PEOPLE section's
 * ATTENDEES subsection. These filters decide whether only the signed-in profile is shown and which
 * member groups become radio options. Picking an option resets paging and requests again. Every
 * answer goes through showAttendees, then setEmptyState, then loadIfNeeded. The loading and
 * isLoaded flags make sure at most one request is out at a time, and none is sent once a list has
 * loaded until a reset clears isLoaded.
 */
package app.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.AttendeeAdapter
import app.callbacks.HostActivity
import app.chat.databinding.AttendeeListBinding
import com.torritra.agchemsummit2022.R
import com.torritra.models.chat.AttendeeRequest
import com.torritra.models.chat.AttendeeResponse
import com.torritra.models.chat.Attendees
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.feeds.Tags
import com.torritra.models.statecall.MemberGroupItem
import com.torritra.viewmodels.chat.AttendeeViewModel
import utils.RadioGroupHelper

/**
 * The attendees page of the people screen. When the event splits attendees into profile groups, one
 * option per group picks whose attendees it lists; the sort, categories and tags narrow them.
 */
class PeopleAttendeesFragment : BasePeopleAttendeesFragment() {
    /**
     * Sent as the request's sort.
     */
    var sortOrder = 0
    /**
     * Sent as the request's page; a value of 0 makes the answer replace the list.
     */
    var page = 0
    var offset = 0
    /**
     * True from the moment a request is sent until an answer arrives, including a null one.
     */
    var loading = false
    /**
     * Set by any non-null answer; until it is cleared again, loadIfNeeded sends nothing.
     */
    var isLoaded = false
    lateinit var layoutBinding: AttendeeListBinding
    /**
     * Sent as sidebarId. It stays "" when no group options are shown.
     */
    var selectedId: String? = ""
    /**
     * The groups shown as radio options, in the same order as the buttons; it is empty unless the
     * subsection segregates profiles.
     */
    var itemList: List<MemberGroupItem> = ArrayList()
    var selectedCategories: MutableList<String> = ArrayList()
    var selectedTags: MutableList<String> = ArrayList()
    var tagMap: HashMap<String, List<Tags>> = HashMap()
    val appliedIds: MutableList<String> = ArrayList()
    var selectedFilterText = ""
    var selectedInterest = ""
    /**
     * Becomes "YES" only when the subsection's showLoggedinProfileOnly is "1".
     */
    private var showLoggedinUser = "NO"
    private val attendees = ArrayList<Attendees>()
    private val attendeeViewModel: AttendeeViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        layoutBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_attendees, container, false)
        return layoutBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        layoutBinding.attendeeList.layoutManager = LinearLayoutManager(requireContext())
        layoutBinding.attendeeList.adapter = AttendeeAdapter(attendees)
        // If the activity is not a HostActivity, state is null, so no flags are applied and no
        // groups are shown.
        val state = (activity as? HostActivity)?.stateCallResponse
        val subsection = state?.webTab?.firstOrNull { it?.eventSectionMetaName == "PEOPLE" }?.eventSubsections
            ?.firstOrNull { it.eventSubectionMetaName == "ATTENDEES" }
        if (subsection?.showLoggedinProfileOnly == "1") showLoggedinUser = "YES"
        if (subsection?.segregateProfileIntoTabs == "1") {
            val ids = subsection.showProfile.orEmpty().map { it.mongodbId }
            // Keeps the member groups whose id appears in showProfile, in memberGroup order. For
            // example, ids [a, c] and groups [a, b, c] give [a, c].
            itemList = state.memberGroup.orEmpty().filter { it.id in ids }
        }
        val group = layoutBinding.radioGrpSelection
        // One option per group; a group without a name gets an empty label.
        RadioGroupHelper.populate(group, requireContext(), itemList.map { it.name.orEmpty() })
        // The first group is preselected; with no groups, selectedId stays "".
        if (group.childCount > 0) {
            selectedId = itemList[0].id
            RadioGroupHelper.setSelected(group.getChildAt(0) as RadioButton, true)
        }
        group.setOnCheckedChangeListener { _, checkedId ->
            selectedId = itemList[group.indexOfChild(group.findViewById(checkedId))].id
            RadioGroupHelper.updateSelection(group, checkedId)
            page = 0
            // Clearing isLoaded is what lets loadIfNeeded send the request for the new group.
            isLoaded = false
            loadIfNeeded()
        }
        attendeeViewModel.attendeeList.observe(viewLifecycleOwner) { showAttendees(it.getResponse()) }
        // A recreated view whose list had already loaded shows it again without a new request,
        // because loadIfNeeded returns early while isLoaded is true.
        if (isLoaded) setEmptyState(attendees.isEmpty())
    }

    /** Shows the empty state, or the list, loading it first when a sort or filter has reset it. */
    fun setEmptyState(empty: Boolean) {
        layoutBinding.emptyView.visibility = if (empty) View.VISIBLE else View.GONE
        layoutBinding.attendeeList.visibility = if (empty) View.GONE else View.VISIBLE
        if (!empty) loadIfNeeded()
    }

    /** Shows a page of attendees; the first page replaces the list. */
    fun showAttendees(response: AttendeeResponse?) {
        loading = false
        // A null answer only clears loading, so a later loadIfNeeded can try again.
        if (response == null) return
        if (page == 0) attendees.clear()
        attendees.addAll(response.attendees.orEmpty())
        isLoaded = true
        // The list views are touched only when the fragment has a view.
        if (view != null) {
            layoutBinding.attendeeList.adapter?.notifyDataSetChanged()
            setEmptyState(attendees.isEmpty())
        }
    }

    private fun loadIfNeeded() {
        if (isLoaded || loading) return
        loading = true
        val request = AttendeeRequest(page = page, sidebarId = selectedId, sort = sortOrder, showLoggedinUser = showLoggedinUser,
            categories = selectedCategories, tags = selectedTags)
        // Sends the current page, group, sort, the flag for showing only the signed-in user, and
        // the selected categories and tags.
        attendeeViewModel.fetchAttendees(Request(Payload(request)), 2)
    }
}
