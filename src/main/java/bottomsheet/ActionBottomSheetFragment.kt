package bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.exoplayer2.ui.ViewClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.agchemsummit2022.R
import sheets.fadeInWhileOpening

/**
 * A sheet of its [TITLE] and [MESSAGE] arguments whose close button fades in as the sheet is pulled
 * open; the button closes the sheet only once it is fully shown.
 */
class ActionBottomSheetFragment : BottomSheetDialogFragment() {
    lateinit var layoutBottomSheetBinding: Binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.bottom_sheet_message, container, false)
        layoutBottomSheetBinding = Binding(view)
        view.findViewById<TextView>(R.id.tvTitle).text = requireArguments().getString(TITLE)
        view.findViewById<TextView>(R.id.tvMessage).text = requireArguments().getString(MESSAGE)
        layoutBottomSheetBinding.btnClose.alpha = 0f
        layoutBottomSheetBinding.btnClose.setOnClickListener(ViewClickListener(this))
        fadeInWhileOpening(layoutBottomSheetBinding.btnClose)
        return view
    }

    class Binding(view: View) {
        val btnClose: View = view.findViewById(R.id.btnClose)
    }

    companion object {
        const val TITLE = "title"
        const val MESSAGE = "message"
    }
}
