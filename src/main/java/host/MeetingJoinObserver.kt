package host

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.torritra.models.common.CommonResponse
import meeting.MeetingDetailBottomSheetFragment

/** The answer to joining a meeting from its details sheet: the sheet closes once joined, an error shows. */
class MeetingJoinObserver(val sheet: MeetingDetailBottomSheetFragment, val activity: FragmentActivity) : Observer<Any?> {
    override fun onChanged(state: Any?) {
        val error = (state as? CommonResponse<*>)?.error
        if (error == null) sheet.dismiss() else Toast.makeText(activity, error.message, Toast.LENGTH_SHORT).show()
    }
}
