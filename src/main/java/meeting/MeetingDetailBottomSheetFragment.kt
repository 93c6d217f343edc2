package meeting

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.models.common.Request
import com.torritra.models.meeting.MeetingJoinRequest

/** A meeting's details and its join button, with the members the shared click handlers use. */
abstract class MeetingDetailBottomSheetFragment : BottomSheetDialogFragment() {
    abstract val schedule: Schedule?
    abstract var meetingId: String?
    abstract var selectedSchedule: Schedule?
    abstract var meetingTitle: String
    abstract val meetingJoinViewModel: JoinViewModel
    abstract var isObserving: Boolean
    abstract val lifecycleOwner: LifecycleOwner

    interface Schedule {
        val id: String?
        val targetUser: User?
    }

    interface User {
        val firstName: String?
        val lastName: String?
    }

    interface JoinViewModel {
        val joinMeetingState: LiveData<Any?>

        fun joinMeeting(isOnline: Boolean, request: Request<MeetingJoinRequest>, type: String)
    }
}
