package screens

import android.widget.EditText
import androidx.fragment.app.Fragment

/** A meeting being scheduled, with the members the shared click handlers use. */
abstract class ScheduleMeetingFragment : Fragment() {
    abstract val binding: Binding
    abstract val startTime: String
    abstract val endTime: String

    interface Binding {
        val etDuration: EditText
    }
}
