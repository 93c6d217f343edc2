package bottomsheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A sheet whose close button fades in as it opens, with the members the shared click handlers use. */
abstract class ActionBottomSheetFragment : BottomSheetDialogFragment() {
    abstract val layoutBottomSheetBinding: Binding

    interface Binding {
        val btnClose: View
    }
}
