package app.reception

import android.widget.EditText
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A comment sheet on an item, with the members the shared click handlers use. */
abstract class BottomSheetFragment : BottomSheetDialogFragment() {
    abstract val itemId: String
    abstract val itemType: String
    abstract val layoutBottomSheetBinding: Binding

    abstract fun submitComment(itemId: String, itemType: String, comment: String)

    /** Deletes the item's note, once the user confirmed it. */
    abstract fun deleteNote()

    interface Binding {
        val etComment: EditText
    }
}
