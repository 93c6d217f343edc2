/*
 * Shows a comment box in a bottom sheet. onViewCreated wraps the comment field in Binding and
 * hands the submit button's clicks to ScreenClickListener with this fragment. commentCallback
 * looks up the receiver again each time it is read, trying the parent fragment before the
 * activity.
 */
package sheets

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.google.android.exoplayer2.ui.ScreenClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.agchemsummit2022.R

/** A comment box sheet: the text typed goes to [commentCallback] (the opening fragment) on submit. */
class CommentBottomSheetFragment : BottomSheetDialogFragment() {
    lateinit var layoutBottomSheetBinding: Binding
    /**
     * Null when neither the parent fragment nor the activity implements CommentCallback, so
     * callers must handle a missing receiver.
     */
    val commentCallback: CommentCallback?
        get() = parentFragment as? CommentCallback ?: activity as? CommentCallback

    fun bottomSheetDialog(): Dialog = requireDialog()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_comment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        layoutBottomSheetBinding = Binding(view.findViewById(R.id.etComment))
        view.findViewById<View>(R.id.btnSubmitComment).setOnClickListener(ScreenClickListener(this))
    }

    class Binding(val etComment: EditText)

    interface CommentCallback {
        fun onSubmit(comment: String)
    }

    companion object {
        const val TAG = "CommentBottomSheetFragment"
    }
}
