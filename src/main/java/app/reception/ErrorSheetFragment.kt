package app.reception

import android.app.Dialog
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A sheet whose submit can fail, showing the failure over itself: the report sheet (ReportDialogFragment). */
abstract class ErrorSheetFragment : BottomSheetDialogFragment() {
    abstract val layoutBottomSheetBinding: Binding

    abstract fun sheetDialog(): Dialog

    interface Binding {
        val btnSubmit: View
    }
}
