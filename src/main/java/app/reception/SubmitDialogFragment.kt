package app.reception

import android.view.View
import androidx.fragment.app.DialogFragment

/** A dialog with a submit button that shows progress while its request runs; shared by several screens. */
abstract class SubmitDialogFragment : DialogFragment() {
    abstract val layoutBottomSheetBinding: Binding

    abstract fun setButtonLoading(button: View, loading: Boolean)

    interface Binding {
        val txtSubmit: View
    }
}
