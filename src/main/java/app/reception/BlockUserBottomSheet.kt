/*
 * Builds a block confirmation sheet in code, with no layout file: a vertical column holding the
 * title and description texts, then a confirm button and a cancel button. The four texts and the
 * listener are plain fields that the caller sets on this instance before showing the sheet; they
 * are not kept in the arguments bundle. Confirm tells the listener, if there is one, and then
 * closes the sheet. Cancel only closes it.
 */
package app.reception

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Asks to confirm blocking a member: its title and description, a confirm and a cancel button. */
class BlockUserBottomSheet : BottomSheetDialogFragment() {

    /** Told when the block is confirmed. */
    interface BlockUserListener {
        fun onBlockConfirmed()
    }

    @JvmField
    var title: String? = null
    @JvmField
    var description: String? = null
    @JvmField
    var confirmText: String? = null
    @JvmField
    var cancelText: String? = null
    @JvmField
    var listener: BlockUserListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // Converts 16 dp to pixels. At a density of 2.0 this gives 32 px, and toInt drops any
        // fraction.
        val padding = (16 * resources.displayMetrics.density).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply { text = title })
            addView(TextView(context).apply { text = description })
            addView(Button(context).apply {
                text = confirmText
                setOnClickListener {
                    // The listener runs before dismiss. With a null listener the button only
                    // closes the sheet.
                    listener?.onBlockConfirmed()
                    dismiss()
                }
            })
            addView(Button(context).apply {
                text = cancelText
                setOnClickListener { dismiss() }
            })
        }
    }
}
