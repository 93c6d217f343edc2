/*
 * Builds an AlertDialog whose Delete button calls the set listener, if any, and whose Cancel
 * button only closes it.
 */
package dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.torritra.agchemsummit2022.R

/** Asks before a product's video or link is deleted; a yes goes to deleteProductVideoInterface. */
class DeleteConfirmationDialog : DialogFragment() {
    /**
     * Kept only in this field, not in the arguments, so a dialog recreated by the system has none
     * and Delete then just closes it.
     */
    var deleteProductVideoInterface: DeleteProductVideoInterface? = null

    interface DeleteProductVideoInterface {
        fun onDeleteConfirmed()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = AlertDialog.Builder(requireContext())
        .setMessage(R.string.ARE_YOU_SURE_YOU_WANT_TO_DELETE)
        .setPositiveButton(R.string.DELETE) { _, _ -> deleteProductVideoInterface?.onDeleteConfirmed() }
        .setNegativeButton(R.string.CANCEL, null)
        .create()

    companion object {
        const val TAG = "DeleteConfirmationDialog"
    }
}
