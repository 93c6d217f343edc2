/*
 * Keeps the last attendee answer in responseList and shows a filtered copy of it in rows, which is
 * the very list the adapter was given. onViewCreated reads the allowed profile groups from the
 * host activity's state-call response, then asks the view model for page pageNumber. Each answer
 * replaces responseList and refilters it, without building a new adapter. An attendeeType of "YES"
 * turns the group filter off. Edit-switch taps go to ScreenClickListener.
 */
package screens

import adapters.PeopleAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.HostActivity
import com.google.android.exoplayer2.ui.ScreenClickListener
import com.torritra.agchemsummit2022.R
import com.torritra.models.chat.AttendeeRequest
import com.torritra.models.chat.Attendees
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.statecall.EventSubsectionsItem
import com.torritra.viewmodels.chat.AttendeeViewModel

/**
 * The people list with its edit switch: the attendees of the people section's ATTENDEES profile
 * groups, or, in edit mode, every attendee.
 */
class PeopleListFragment : Fragment() {
    var isEditMode = 0
    /**
     * Sent unchanged as the page of each fetch, starting at 0.
     */
    var pageNumber = 0
    val selectedUserIdList: MutableList<String> = ArrayList()
    lateinit var binding: Binding
    /**
     * Sent as showLoggedinUser with each fetch; "YES" also lets every attendee through the filter.
     */
    var attendeeType = "NO"
    var isUserSelectedInEdit = false
    private var profileGroups: List<String?> = emptyList()
    /**
     * responseList is the raw answer. rows is the shown subset and the same instance the adapter
     * holds, so it must be cleared and refilled, never replaced.
     */
    private val responseList = ArrayList<Attendees>()
    private val rows = ArrayList<PeopleAdapter.Person>()
    /**
     * Scoped to this fragment, but built by the activity's default factory.
     */
    private val attendeeViewModel: AttendeeViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_people_list, container, false)
        // Each id must exist in the layout with a view of the matching type, or building the
        // Binding throws.
        binding = Binding(view.findViewById(R.id.switchEdit), view.findViewById(R.id.LLNamesEditIcon),
            view.findViewById(R.id.LLNamesIcon), view.findViewById(R.id.rvPeople))
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.rvPeople.layoutManager = LinearLayoutManager(requireContext())
        binding.rvPeople.adapter = PeopleAdapter(requireActivity(), PeopleListFragment::class.java.simpleName, rows)
        binding.switchEdit.setOnClickListener(ScreenClickListener(this))
        // A null response or null attendees clears the list, so an empty screen replaces the old
        // one.
        attendeeViewModel.attendeeResponse.observe(viewLifecycleOwner) { response ->
            responseList.clear()
            responseList.addAll(response?.attendees.orEmpty())
            filterResponseList(false)
        }
        // Takes the first ATTENDEES subsection of the PEOPLE section. A host that is not a
        // HostActivity, or no match, gives null, which leaves the groups empty and shows everyone.
        setPeopleAttendeeSession((requireActivity() as? HostActivity)?.stateCallResponse?.webTab
            ?.firstOrNull { it?.eventSectionMetaName == "PEOPLE" }?.eventSubsections?.firstOrNull { it.eventSubectionMetaName == "ATTENDEES" })
        // The fetch comes after the observer is registered, so its answer is caught.
        filterResponseList(true)
    }

    /** The subsection whose profile groups the list shows outside edit mode. */
    fun setPeopleAttendeeSession(attendees: EventSubsectionsItem?) {
        // Subsections showing groups A and B give the two groups' mongodbIds; a null subsection
        // gives an empty list.
        profileGroups = attendees?.showProfile.orEmpty().map { it.mongodbId }
    }

    /** Shows the held attendees the mode lets through; with [refresh], asks for page pageNumber first. */
    fun filterResponseList(refresh: Boolean) {
        if (refresh) {
            // A refresh only sends the request; rows change later, when the observer calls back
            // with refresh false.
            attendeeViewModel.fetchAttendees(Request(Payload(AttendeeRequest(page = pageNumber, showLoggedinUser = attendeeType))), 2)
            return
        }
        rows.clear()
        // With attendeeType "NO" and groups [g1], an attendee in group g2 is dropped. The same
        // attendee stays with "YES", or when the group list is empty.
        responseList.filter { attendeeType == "YES" || profileGroups.isEmpty() || it.memberGroup in profileGroups }
            .mapTo(rows) { PeopleAdapter.Member(it) }
        // The whole list may have changed, so the adapter redraws every row.
        binding.rvPeople.adapter?.notifyDataSetChanged()
    }

    class Binding(
        @JvmField val switchEdit: CompoundButton,
        @JvmField val LLNamesEditIcon: View,
        @JvmField val LLNamesIcon: View,
        @JvmField val rvPeople: RecyclerView,
    )
}
