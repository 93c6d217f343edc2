package sheets

import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A date and time picker, opened on the given date and time within the given range. */
class DateTimePickerFragment : BottomSheetDialogFragment() {
    companion object {
        const val TAG = "DateTimePickerFragment"

        fun newInstance(source: String, title: String, date: String, hour: String, minute: String, amPm: String,
                        minMillis: Long, maxMillis: Long) = DateTimePickerFragment().apply {
            arguments = bundleOf("source" to source, "title" to title, "date" to date, "hour" to hour, "minute" to minute,
                "amPm" to amPm, "minMillis" to minMillis, "maxMillis" to maxMillis)
        }
    }
}
