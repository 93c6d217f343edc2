package bottomsheet

import app.dialog.AlertDialogClickCallback
import app.reception.BottomSheetFragment

/** The answer to "delete this note?" asked from the note sheet: yes deletes the note. */
class DeleteNoteListener(private val sheet: BottomSheetFragment) : AlertDialogClickCallback {
    override fun onPositiveClick() {
        sheet.deleteNote()
    }

    override fun onNegativeClick() {
    }
}
