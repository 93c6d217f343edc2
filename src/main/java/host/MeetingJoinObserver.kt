package host

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import meeting.MeetingDetailBottomSheetFragment

/** The answer to joining a meeting from its details sheet; the sheet closes once it comes. */
class MeetingJoinObserver(val sheet: MeetingDetailBottomSheetFragment, val activity: FragmentActivity) : Observer<Any?> {
    override fun onChanged(state: Any?) {
        sheet.dismiss()
    }
}
