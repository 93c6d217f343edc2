package app.reception

import android.app.Dialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The sheet that reports a member or an item; its form comes with the reception area's. */
abstract class ReportSheetFragment : BottomSheetDialogFragment() {
    abstract val bottomSheet: Dialog
    abstract var isSubmitting: Boolean
}
