/*
 * Keeps the meeting's start and end in its arguments as epoch-millisecond strings, written by
 * newInstance. startTime and endTime read them afresh from the arguments on each access. Taps on
 * the duration field go to ScreenClickListener.
 */
package screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.google.android.exoplayer2.ui.ScreenClickListener
import com.torritra.agchemsummit2022.R

/** A meeting's end time, which a tap (ScreenClickListener mode 22) picks between startTime and endTime (epoch milliseconds). */
class ScheduleMeetingFragment : Fragment() {
    lateinit var binding: Binding
    val startTime: String
        get() = requireArguments().getString("startTime", "0")
    val endTime: String
        get() = requireArguments().getString("endTime", "0")

    class Binding(val etDuration: EditText)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_schedule_meeting, container, false)
        // The layout must hold an EditText with this id, or building the Binding fails.
        binding = Binding(view.findViewById(R.id.etDuration))
        binding.etDuration.setOnClickListener(ScreenClickListener(this))
        return view
    }

    companion object {
        fun newInstance(startTime: Long, endTime: Long) = ScheduleMeetingFragment().apply {
            // The Longs are stored as strings, so a start of 0 and an end of 3600000 become "0"
            // and "3600000"; readers must parse them back.
            arguments = bundleOf("startTime" to startTime.toString(), "endTime" to endTime.toString())
        }
    }
}
