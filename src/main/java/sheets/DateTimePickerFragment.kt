/*
 * Lets the user pick a time in a bottom sheet, then writes it, held within an allowed range, into
 * the schedule meeting screen. newInstance packs every input into the arguments bundle.
 * onCreateView reads them back, presets the TimePicker, and on done builds a timestamp from the
 * date and the picked time. The parent fragment must be a ScheduleMeetingFragment, because the
 * done handler casts to it.
 */
package sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.TimePicker
import androidx.core.os.bundleOf
import app.reception.MeetingInviteFragment
import app.utils.DateTimeUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.agchemsummit2022.R
import screens.ScheduleMeetingFragment

/** A date and time picker, opened on the given date and time within the given range; done writes the time into the schedule's field. */
class DateTimePickerFragment : BottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.sheet_date_time_picker, container, false)
        val args = requireArguments()
        val context = requireContext()
        val picker = view.findViewById<TimePicker>(R.id.timePicker)
        view.findViewById<TextView>(R.id.tvTitle).text = args.getString("title")
        // An empty or missing date falls back to the day of minMillis, formatted as yyyy-MM-dd.
        val date = args.getString("date").orEmpty().ifEmpty { DateTimeUtils.formatTimestamp(args.getLong("minMillis"), "yyyy-MM-dd", context) }
        if (args.getString("hour").orEmpty().isNotEmpty()) {
            // Turns 12-hour text into a 24-hour value: hour 12 with AM gives 12 % 12 + 0 = 0, and
            // hour 3 with PM gives 3 + 12 = 15.
            picker.hour = args.getString("hour")!!.toInt() % 12 + if (args.getString("amPm") == "PM") 12 else 0
            picker.minute = args.getString("minute")!!.toInt()
        }
        view.findViewById<View>(R.id.btnDone).setOnClickListener {
            val picked = DateTimeUtils.toMillis("$date %02d:%02d".format(picker.hour, picker.minute), "yyyy-MM-dd HH:mm", context)
                .coerceIn(args.getLong("minMillis"), args.getLong("maxMillis"))
            val schedule = parentFragment as ScheduleMeetingFragment
            schedule.binding.etDuration.setText(DateTimeUtils.formatTimestamp(picked, "yyyy-MM-dd hh:mm a", context))
            (schedule.parentFragment as? MeetingInviteFragment)?.endTime = DateTimeUtils.formatTimestamp(picked, DateTimeUtils.getTimePattern(context), context)
            dismiss()
        }
        return view
    }

    companion object {
        const val TAG = "DateTimePickerFragment"

        fun newInstance(source: String, title: String, date: String, hour: String, minute: String, amPm: String,
                        minMillis: Long, maxMillis: Long) = DateTimePickerFragment().apply {
            arguments = bundleOf("source" to source, "title" to title, "date" to date, "hour" to hour, "minute" to minute,
                "amPm" to amPm, "minMillis" to minMillis, "maxMillis" to maxMillis)
        }
    }
}
