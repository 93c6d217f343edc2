package app.profile

import androidx.fragment.app.Fragment
import com.torritra.customview.ProgressButton
import sheets.TimezoneBottomSheetFragment

/** The user's time zone and time format, with the members the shared observers use. */
abstract class TimezoneSettingsFragment : Fragment() {
    /** 12 or 24. */
    abstract val timeFormat: Int?
    abstract val selectedTimezone: TimezoneBottomSheetFragment.Zone?
    abstract val fragmentLayoutBinding: Binding

    abstract fun setButtonLoading(button: ProgressButton?, isLoading: Boolean)

    interface Binding {
        val saveButton: ProgressButton
    }
}
