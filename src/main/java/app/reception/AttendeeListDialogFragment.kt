/*
 * A bottom sheet that reads the member id and type from its arguments and fetches that member's
 * details and recommendations. The results reach shared observers registered on the view lifecycle
 * before the fetches start. The report button opens a popup whose two entries use
 * PopupClickListener kinds 0 and 1. A confirmed block closes the confirmation and asks the blocked
 * users view model to block the member.
 */
package app.reception

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.adapters.MembersAdapter
import app.callbacks.ResponseObserver
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.agchemsummit2022.R
import com.torritra.models.people.PeopleDetailResponse
import com.torritra.ui.activity.blocked.users.BlockedUsersActivity
import com.torritra.viewmodels.chat.AttendeeViewModel
import com.torritra.viewmodels.people.RecommendationViewModel
import com.torritra.viewmodels.user.BlockedUsersViewModel

/**
 * The profile sheet of the member whose id is the "AttendeeId" argument: their name, similar profiles,
 * and an options popup to report or block them; once blocked, a panel leading to the blocked users.
 */
class AttendeeListDialogFragment : BottomSheetDialogFragment(), View.OnClickListener,
    BlockUserBottomSheet.BlockUserListener {

    /**
     * Declares no methods; an instance is only stored in listener.
     */
    interface Listener

    /** The member shown, the kind of person they are ("people type") and the id a report names. */
    var memberId: String? = null
    @JvmField
    var peopleType: String? = null
    /**
     * Copied from memberId when the view is created, so a report names the member shown.
     */
    @JvmField
    var attendeeTargetId: String? = null
    /**
     * Kept from the latest detail answer so the meet button can pass the member's name; null until
     * that answer arrives.
     */
    @JvmField
    var peopleDetailResponse: PeopleDetailResponse? = null

    /** The open block confirmation, and the list of members like this one. */
    @JvmField
    var blockDialog: DialogFragment? = null
    var membersAdapter: MembersAdapter? = null

    /**
     * Built in onCreateView; reading it earlier throws, since it is lateinit.
     */
    lateinit var layoutBottomSheetBinding: Binding

    @JvmField
    var listener: Listener? = null
    /**
     * All three view models are owned by this sheet and created with the activity's default
     * factory.
     */
    private val attendeeViewModel: AttendeeViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }
    private val blockedUsersViewModel: BlockedUsersViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }
    private val recommendationViewModel: RecommendationViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.sheet_attendee_profile, container, false)
        // Every id looked up here must be in the layout. The blocked panel's three views are
        // grouped in their own holder.
        layoutBottomSheetBinding = Binding(
            BlockedUserLayout(view.findViewById(R.id.blockedUserParent), view.findViewById(R.id.blockedUserContainer), view.findViewById(R.id.tvViewBlockedUsers)),
            view.findViewById(R.id.bottomSheetNestedScroll), view.findViewById(R.id.ivReportOption), view.findViewById(R.id.tvBlockedText),
            view.findViewById(R.id.rvMembers), view.findViewById(R.id.layoutMembers), view.findViewById(R.id.tvNoData))
        // requireArguments throws if the sheet has no arguments. A missing AttendeeId leaves
        // memberId null, and the fetches below then get an empty string.
        memberId = requireArguments().getString("AttendeeId")
        attendeeTargetId = memberId
        peopleType = requireArguments().getString("TYPE")
        layoutBottomSheetBinding.ivReportOption.setOnClickListener { showOptions(it) }
        view.findViewById<View>(R.id.btnMeet).setOnClickListener {
            // The id and the SOURCE argument fall back to an empty string, and the name is null
            // until details arrive.
            MeetingInviteFragment.newInstance(memberId.orEmpty(), peopleDetailResponse?.userInfo?.name, requireArguments().getString("SOURCE").orEmpty())
                .show(parentFragmentManager, MeetingInviteFragment.TAG)
        }
        attendeeViewModel.peopleDetail.observe(viewLifecycleOwner) {
            peopleDetailResponse = it
            view.findViewById<TextView>(R.id.tvName).text = it?.userInfo?.name
        }
        // The three BottomSheetObserver instances share one class and are told apart by kinds 0, 1
        // and 2.
        attendeeViewModel.memberId.observe(viewLifecycleOwner, BottomSheetObserver(this, 0))
        attendeeViewModel.blocked.observe(viewLifecycleOwner, BottomSheetObserver(this, 1))
        recommendationViewModel.recommendationResponse.observe(viewLifecycleOwner, BottomSheetObserver(this, 2))
        blockedUsersViewModel.blocked.observe(viewLifecycleOwner, ResponseObserver(this))
        // The fetches start only after every observer above is registered.
        attendeeViewModel.fetchPeopleDetail(memberId.orEmpty())
        recommendationViewModel.fetchRecommendations(memberId.orEmpty())
        return view
    }

    /** The options popup under the report button: report or block the member. */
    private fun showOptions(anchor: View) {
        val options = layoutInflater.inflate(R.layout.popup_member_options, null)
        // The last argument makes the popup focusable, so it takes touches and Back while shown.
        val popupWindow = PopupWindow(options, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        options.findViewById<View>(R.id.tvReport).setOnClickListener(PopupClickListener(popupWindow, this, 0))
        options.findViewById<View>(R.id.tvBlock).setOnClickListener(PopupClickListener(popupWindow, this, 1))
        popupWindow.showAsDropDown(anchor)
    }

    /**
     * requireDialog throws when no dialog exists. The cast expects the BottomSheetDialog that
     * BottomSheetDialogFragment creates by default.
     */
    fun bottomSheetBehavior(): BottomSheetBehavior<*> = (requireDialog() as BottomSheetDialog).behavior

    /** Takes the blocked panel back to its state before a block: no taps, no text. */
    fun resetBlockedState() {
        layoutBottomSheetBinding.blockedUserLayout.blockedUserContainer.setOnClickListener(null)
        layoutBottomSheetBinding.blockedUserLayout.tvViewBlockedUsers.setOnClickListener(null)
        layoutBottomSheetBinding.tvBlockedText.text = ""
    }

    /** The blocked panel's taps open the list of blocked members. */
    override fun onClick(view: View) {
        // The tapped view is ignored: every view given this listener opens the same screen.
        startActivity(Intent(requireContext(), BlockedUsersActivity::class.java))
    }

    override fun onBlockConfirmed() {
        // The confirmation is closed before the request; if blockDialog is null, the block is
        // still sent.
        blockDialog?.dismiss()
        blockedUsersViewModel.blockUser(memberId.orEmpty())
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
            // source later goes to the meeting invite, and type becomes peopleType when the view
            // is created.
            arguments = bundleOf("POSITION" to position, "SOURCE" to source, "TYPE" to type)
        }
    }
}
