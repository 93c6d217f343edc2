package sheets

import android.app.Dialog
import android.widget.EditText
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A comment box sheet, with the members the shared click handlers use. */
abstract class CommentBottomSheetFragment : BottomSheetDialogFragment() {
    abstract val layoutBottomSheetBinding: Binding
    abstract val commentCallback: CommentCallback?

    abstract fun bottomSheetDialog(): Dialog

    interface Binding {
        val etComment: EditText
    }

    interface CommentCallback {
        fun onSubmit(comment: String)
    }
}
