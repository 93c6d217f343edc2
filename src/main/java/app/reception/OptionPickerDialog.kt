/*
 * Shows a single-choice alert built from the title, option list and selected text kept in its
 * arguments, and hands the tapped option's value to a callback set from outside before closing.
 */
package app.reception

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.callbacks.ValueCallback
import com.torritra.models.onboarding.Gender

/** Lists options under a title with the current one checked; a tap hands the option's text to the callback and closes. */
class OptionPickerDialog : DialogFragment() {
    /**
     * Held only in memory, not in the arguments; while it is null, a tap just closes the dialog.
     */
    private var valueCallback: ValueCallback? = null

    fun setValueCallback(callback: ValueCallback) {
        valueCallback = callback
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        // The options come back as a Serializable, and the cast expects the ArrayList<Gender> that
        // newInstance stored.
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val options = args.getSerializable("options") as ArrayList<Gender>
        val selected = args.getString("selected")
        val labels = options.map { it.value.orEmpty() }.toTypedArray()
        // A null option value shows as an empty label. When no value equals the selected text,
        // indexOfFirst gives -1 and no row starts checked; with values "A", "B" and selected "B",
        // row 1 starts checked.
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString("title"))
            .setSingleChoiceItems(labels, options.indexOfFirst { it.value == selected }) { dialog, which ->
                valueCallback?.onValueSelected(options[which].value)
                // Closes right after the callback, so one tap makes exactly one pick.
                dialog.dismiss()
            }
            .create()
    }

    companion object {
        const val TAG = "OptionPickerDialog"

        /**
         * Everything goes into the arguments bundle, so title, options and selection survive the
         * fragment being recreated.
         */
        fun newInstance(title: String, options: ArrayList<Gender>, selected: String) = OptionPickerDialog().apply {
            arguments = bundleOf("title" to title, "options" to options, "selected" to selected)
        }
    }
}
