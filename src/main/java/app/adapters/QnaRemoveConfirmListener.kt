package app.adapters

import app.dialog.AlertDialogClickCallback

/** Deletes the question at [position] once its removal from the main stage is confirmed. */
class QnaRemoveConfirmListener(private val owner: QnaQuestionAdapter, private val position: Int) : AlertDialogClickCallback {
    override fun onPositiveClick() {
        owner.deleteQuestion(position)
    }

    override fun onNegativeClick() = Unit
}
