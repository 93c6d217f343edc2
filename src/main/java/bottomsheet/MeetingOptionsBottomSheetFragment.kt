package bottomsheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A member's meeting options, with the members the shared click handlers use; its sheet is the meetings area's. */
abstract class MeetingOptionsBottomSheetFragment : BottomSheetDialogFragment() {
    /** The member the options are for. */
    abstract val userId: String
    abstract val layoutBottomSheetBinding: Binding

    interface Binding {
        val btnAction: View
    }
}
