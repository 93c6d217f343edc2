package sheets

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The choice of a time zone, with the members the shared click handlers use. */
abstract class TimezoneBottomSheetFragment : BottomSheetDialogFragment() {
    abstract val timezone: Zone
    abstract val timezoneCallback: TimezoneCallback?

    /** Lists the time zones whose names contain [query]; all of them for an empty one. */
    abstract fun searchTimeZone(query: String)

    /** The listener told of the zone picked; it must be set. */
    abstract fun requireSelectionListener(): SelectionListener

    interface SelectionListener {
        fun onItemSelected(description: String)
    }

    interface Zone {
        var name: String?
        var description: String?
    }

    interface TimezoneCallback {
        fun onTimezoneSelected(timezone: Zone)
    }
}
