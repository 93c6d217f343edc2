package app.reception

import android.app.Dialog

/** A report sheet's submitted side; ReportDialogFragment is the report sheet, its failure side ErrorSheetFragment. */
abstract class ReportSheetFragment : ErrorSheetFragment() {
    abstract val bottomSheet: Dialog
    abstract var isSubmitting: Boolean
}
