/*
 * Forwards a dialog's positive click to PollOptionsAdapter.onOptionSelected with the holder's
 * optionPosition; a negative click does nothing.
 */
package app.adapters

import androidx.recyclerview.widget.RecyclerView
import app.dialog.AlertDialogClickCallback

class ViewHolderClickForwarder(
    private val owner: PollOptionsAdapter,
    private val holder: RecyclerView.ViewHolder
) : AlertDialogClickCallback {
    override fun onPositiveClick() {
        owner.onOptionSelected((holder as PollOptionsAdapter.OptionViewHolder).optionPosition)
    }

    override fun onNegativeClick() = Unit
}
