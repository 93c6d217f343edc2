package sheets

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The choice of a time zone, with the members the shared click handlers use. */
abstract class TimezoneBottomSheetFragment : BottomSheetDialogFragment() {
    abstract val timezone: Zone
    abstract val timezoneCallback: TimezoneCallback?

    interface Zone {
        var name: String?
        var description: String?
    }

    interface TimezoneCallback {
        fun onTimezoneSelected(timezone: Zone)
    }
}
