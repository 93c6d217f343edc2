/*
 * Shows a title and message from its arguments in the shared message layout, with a close button.
 */
package bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.exoplayer2.ui.ViewClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.agchemsummit2022.R

/** A sheet of information, its [TITLE] and [MESSAGE] arguments, with a close button. */
class InfoBottomSheetFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.bottom_sheet_message, container, false)
        // A missing title or message leaves its text view empty.
        view.findViewById<TextView>(R.id.tvTitle).text = requireArguments().getString(TITLE)
        view.findViewById<TextView>(R.id.tvMessage).text = requireArguments().getString(MESSAGE)
        // The close button's listener is given this fragment.
        view.findViewById<View>(R.id.btnClose).setOnClickListener(ViewClickListener(this))
        return view
    }

    /**
     * There is no factory, so callers must set arguments under these keys; `requireArguments`
     * throws when none are set.
     */
    companion object {
        const val TITLE = "title"
        const val MESSAGE = "message"
    }
}
