/*
 * Shows a two-button AlertDialog whose four texts travel in the fragment arguments, and passes
 * each button tap to an optional callback. newInstance stores the texts under fixed keys that
 * onCreateDialog reads back. The second overload also attaches the callback and shows the dialog
 * under TAG.
 */
package app.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.dialog.AlertDialogClickCallback

/** Asks to confirm an action; the title, message and button labels come in the arguments. */
class ConfirmDialog : DialogFragment() {
    /**
     * Not stored in the arguments; while it is null, a tap only closes the dialog.
     */
    @JvmField
    var listener: AlertDialogClickCallback? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws when the fragment has no arguments; both newInstance overloads always set them.
        val args = requireArguments()
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString("dialog_title"))
            .setMessage(args.getString("dialog_message"))
            .setPositiveButton(args.getString("dialog_positive_button_text")) { _, _ -> listener?.onPositiveClick() }
            .setNegativeButton(args.getString("dialog_negative_button_text")) { _, _ -> listener?.onNegativeClick() }
            .create()
    }

    companion object {
        const val TAG = "ConfirmDialog"

        fun newInstance(title: String, message: String, positive: String, negative: String) = ConfirmDialog().apply {
            arguments = bundleOf(
                "dialog_title" to title,
                "dialog_message" to message,
                "dialog_positive_button_text" to positive,
                "dialog_negative_button_text" to negative
            )
        }

        /** Builds the dialog and shows it over the activity. */
        fun newInstance(
            activity: FragmentActivity, title: String, message: String, positive: String, negative: String,
            listener: AlertDialogClickCallback
        ) = newInstance(title, message, positive, negative).also {
            // Set before show, so the callback is in place before any tap can arrive.
            it.listener = listener
            it.show(activity.supportFragmentManager, TAG)
        }
    }
}
