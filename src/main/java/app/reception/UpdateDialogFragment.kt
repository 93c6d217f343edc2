/*
 * Builds an alert dialog from the bundle that newInstance fills, so the fragment must be made
 * through newInstance or requireArguments throws. onCreateDialog reads back the same five keys.
 * Because they live in the arguments, a recreated dialog gets the same message and buttons.
 */
package app.reception

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.torritra.agchemsummit2022.R

/** Offers a newer version of the app: its button opens the link; only an optional update can be closed. */
class UpdateDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val builder = AlertDialog.Builder(requireContext()).setMessage(args.getString("message"))
        // Without an available update there is no positive button. With compulsory also true, the
        // dialog then has no buttons at all.
        if (args.getBoolean("isUpdateAvailable")) {
            builder.setPositiveButton(args.getString("buttonTitle")) { _, _ ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(args.getString("link"))))
            }
        }
        // A null listener still lets Close dismiss the dialog. A compulsory update leaves the user
        // only the link button.
        if (!args.getBoolean("compulsory")) builder.setNegativeButton(R.string.CLOSE, null)
        return builder.create()
    }

    companion object {
        const val TAG = "UpdateDialogFragment"

        @JvmStatic
        fun newInstance(isUpdateAvailable: Boolean, buttonTitle: String, message: String, compulsory: Boolean, link: String): DialogFragment =
            UpdateDialogFragment().apply {
                arguments = bundleOf("isUpdateAvailable" to isUpdateAvailable, "buttonTitle" to buttonTitle, "message" to message,
                    "compulsory" to compulsory, "link" to link)
            }
    }
}
