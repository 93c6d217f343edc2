package app.reception

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.utils.DateTimeUtils
import com.google.android.exoplayer2.ui.ViewClickListener
import com.google.android.exoplayer2.ui.ScreenClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.agchemsummit2022.R
import com.torritra.models.usermeeting.MeetingDetails
import com.torritra.viewmodels.usermeeting.UserMeetingViewModel
import kotlin.math.abs
import screens.ScheduleMeetingFragment

/**
 * The meeting invite sheet for a member: it offers the member's first free slot (their busy slots
 * come from the server), and sends the invite with a message (ViewClickListener mode 19); close is ScreenClickListener mode 14.
 */
class MeetingInviteFragment : BottomSheetDialogFragment() {
    /** The invited meeting's start and end, in epoch milliseconds. */
    var meetingStartTime = 0L
    var meetingEndTime = 0L

    /** The invited member, with the times they are busy. */
    var meetingDetails = MeetingDetails()

    /** The member invited, and the screen the invite was opened from (its class's simple name). */
    val attendeeId: String
        get() = requireArguments().getString("attendeeId").orEmpty()
    val attendeeName: String?
        get() = requireArguments().getString("attendeeName")
    val sourceScreen: String?
        get() = requireArguments().getString("sourceScreen")

    /** The slot offered: its date (yyyy-MM-dd), start and end as shown, start in epoch milliseconds, the UTC offset ("+05:30"); slots last slotDuration minutes. */
    var meetingDate = ""
    var startTime = ""
    var endTime = ""
    var startTimeMilli = "0"
    var timeZoneOffset = ""
    val slotDuration = 30

    lateinit var layoutBottomSheetBinding: Binding
    val viewModel: UserMeetingViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }

    class Binding(root: View) {
        val etMessage: EditText = root.findViewById(R.id.etMessage)
        val tvSlot: TextView = root.findViewById(R.id.tvSlot)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.sheet_meeting_invite, container, false)
        layoutBottomSheetBinding = Binding(view)
        view.findViewById<TextView>(R.id.tvAttendeeName).text = attendeeName
        view.findViewById<View>(R.id.btnSend).setOnClickListener(ViewClickListener(this))
        view.findViewById<View>(R.id.btnClose).setOnClickListener(ScreenClickListener(this))
        pickSlot()
        // The meeting may end later on the slot's day: the schedule's field picks its end.
        if (savedInstanceState == null) childFragmentManager.beginTransaction().add(R.id.scheduleContainer, ScheduleMeetingFragment.newInstance(startTimeMilli.toLong(),
            DateTimeUtils.toMillis("$meetingDate 23:59", "yyyy-MM-dd HH:mm", requireContext()))).commit()
        viewModel.meetingDetails.observe(this) { answer ->
            answer.success?.data?.let { meetingDetails = it }
            pickSlot()
        }
        viewModel.fetchMeetingDetails(attendeeId)
        return view
    }

    /** Offers the first slot from the next one on that the member is not busy in. */
    private fun pickSlot() {
        val length = slotDuration * 60_000L
        var start = (System.currentTimeMillis() / length + 1) * length
        while (meetingDetails.busySlots.orEmpty().any {
                start < it.meetingEndTimeMilli!!.toLong() && it.meetingStartTimeMilli!!.toLong() < start + length }) start += length
        val context = requireContext()
        val pattern = DateTimeUtils.getTimePattern(context)
        meetingDate = DateTimeUtils.formatTimestamp(start, "yyyy-MM-dd", context)
        startTime = DateTimeUtils.formatTimestamp(start, pattern, context)
        endTime = DateTimeUtils.formatTimestamp(start + length, pattern, context)
        startTimeMilli = start.toString()
        val offset = DateTimeUtils.getTimeZone(context).getOffset(start) / 60_000
        timeZoneOffset = "%s%02d:%02d".format(if (offset < 0) "-" else "+", abs(offset) / 60, abs(offset) % 60)
        layoutBottomSheetBinding.tvSlot.text = "$meetingDate $startTime - $endTime"
    }

    companion object {
        const val TAG = "MeetingInviteFragment"

        fun newInstance(attendeeId: String, attendeeName: String?, sourceScreen: String) = MeetingInviteFragment().apply {
            arguments = bundleOf("attendeeId" to attendeeId, "attendeeName" to attendeeName, "sourceScreen" to sourceScreen)
        }
    }
}
