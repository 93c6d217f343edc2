package app.reception

import android.widget.EditText
import androidx.lifecycle.LiveData
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.models.common.Request
import com.torritra.models.meeting.SetMeetingResponse
import com.torritra.models.usermeeting.MeetingDetails

/** A meeting invitation sheet; its form comes with the meetings screen. */
abstract class MeetingInviteFragment : BottomSheetDialogFragment() {
    /** The invited meeting's start and end, in epoch milliseconds. */
    abstract var meetingStartTime: Long
    abstract var meetingEndTime: Long

    /** The invited member, with the times they are busy. */
    abstract val meetingDetails: MeetingDetails

    /** The member invited, and the screen the invite was opened from (its class's simple name). */
    abstract val attendeeId: String
    abstract val attendeeName: String?
    abstract val sourceScreen: String?

    /** The meeting's date (yyyy-MM-dd), its start and end times as shown, its start in epoch milliseconds,
     *  the event's UTC offset ("+05:30") and the length of a slot. */
    abstract val meetingDate: String
    abstract val startTime: String
    abstract val endTime: String
    abstract val startTimeMilli: String
    abstract val timeZoneOffset: String
    abstract val slotDuration: Int

    abstract val layoutBottomSheetBinding: Binding
    abstract val viewModel: InviteViewModel

    interface Binding {
        val etMessage: EditText
    }

    interface InviteViewModel {
        val setMeetingLiveData: LiveData<Any?>

        fun setMeeting(attendeeId: String, request: Request<SetMeetingResponse>)
    }
}
