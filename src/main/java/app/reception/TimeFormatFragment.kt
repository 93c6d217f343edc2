package app.reception

import android.app.Dialog
import android.widget.CompoundButton
import app.callbacks.ResultCallback
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.models.statecall.Timezone

/** The sheet that sets the time zone and the 24-hour format; its form comes with the settings area's. */
abstract class TimeFormatFragment : BottomSheetDialogFragment() {
    /** Whether only the 24-hour switch is kept, leaving the time format and zone as they were. */
    abstract val skipSave: Boolean
    abstract val timeFormat: Int?
    abstract val selectedTimezone: Timezone?
    abstract val layoutBottomSheetBinding: Binding
    abstract val callback: ResultCallback?

    abstract fun sheetDialog(): Dialog

    interface Binding {
        val switch24Hour: CompoundButton
    }
}
