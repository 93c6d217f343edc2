package sheets

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A sheet whose top fades in as it opens, with the members the shared click handlers use. */
abstract class FadingBottomSheetFragment : BottomSheetDialogFragment() {
    abstract val layoutBottomSheetBinding: Binding

    interface Binding {
        val flTopContainer: View
    }
}
