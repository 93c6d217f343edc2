package app.reception

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.adapters.MembersAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.agchemsummit2022.R
import com.torritra.models.people.PeopleDetailResponse
import com.torritra.ui.activity.blocked.users.BlockedUsersActivity
import com.torritra.viewmodels.chat.AttendeeViewModel

/** The profile sheet of the attendee whose id is the "AttendeeId" argument. */
class AttendeeListDialogFragment : BottomSheetDialogFragment(), View.OnClickListener,
    BlockUserBottomSheet.BlockUserListener {

    interface Listener

    /** The member shown, the kind of person they are ("people type") and the id a report names. */
    var memberId: String? = null
    @JvmField
    var peopleType: String? = null
    @JvmField
    var attendeeTargetId: String? = null
    @JvmField
    var peopleDetailResponse: PeopleDetailResponse? = null

    /** The open block confirmation, and the list of members like this one. */
    @JvmField
    var blockDialog: DialogFragment? = null
    var membersAdapter: MembersAdapter? = null

    lateinit var layoutBottomSheetBinding: Binding

    @JvmField
    var listener: Listener? = null
    private val attendeeViewModel: AttendeeViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val name = inflater.inflate(R.layout.dialog_person_detail, container, false) as TextView
        attendeeViewModel.attendee.observe(viewLifecycleOwner) { name.text = it?.name }
        attendeeViewModel.fetchAttendee(requireArguments().getString("AttendeeId").orEmpty())
        return name
    }

    fun bottomSheetBehavior(): BottomSheetBehavior<*> = (requireDialog() as BottomSheetDialog).behavior

    /** Takes the blocked panel back to its state before a block: no taps, no text. */
    fun resetBlockedState() {
        layoutBottomSheetBinding.blockedUserLayout.blockedUserContainer.setOnClickListener(null)
        layoutBottomSheetBinding.blockedUserLayout.tvViewBlockedUsers.setOnClickListener(null)
        layoutBottomSheetBinding.tvBlockedText.text = ""
    }

    /** The blocked panel's taps open the list of blocked members. */
    override fun onClick(view: View) {
        startActivity(Intent(requireContext(), BlockedUsersActivity::class.java))
    }

    override fun onBlockConfirmed() {
        blockDialog?.dismiss()
    }

    /** The sheet's views: the blocked panel, the profile's scroll content and the similar members. */
    class Binding(
        @JvmField val blockedUserLayout: BlockedUserLayout,
        @JvmField val bottomSheetNestedScroll: View,
        @JvmField val ivReportOption: View,
        @JvmField val tvBlockedText: TextView,
        @JvmField val rvMembers: RecyclerView,
        @JvmField val layoutMembers: View,
        @JvmField val tvNoData: View,
    )

    class BlockedUserLayout(
        @JvmField val blockedUserParent: View,
        @JvmField val blockedUserContainer: View,
        @JvmField val tvViewBlockedUsers: TextView,
    )

    companion object {
        const val TAG = "AttendeeListDialogFragment"

        @JvmStatic
        fun newInstance(position: Int, source: String, type: String) = AttendeeListDialogFragment().apply {
            arguments = bundleOf("POSITION" to position, "SOURCE" to source, "TYPE" to type)
        }
    }
}
