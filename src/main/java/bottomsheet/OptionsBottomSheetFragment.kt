package bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.google.android.exoplayer2.ui.ViewClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.agchemsummit2022.R

/**
 * A sheet of options with a close button: the [TITLE] and [OPTIONS] arguments. A tap anywhere on an
 * option's row picks it: the option goes back as the fragment result [REQUEST_KEY] and the sheet closes.
 */
class OptionsBottomSheetFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.bottom_sheet_options, container, false)
        val args = requireArguments()
        view.findViewById<TextView>(R.id.tvTitle).text = args.getString(TITLE)
        val options = view.findViewById<LinearLayout>(R.id.llOptions)
        for (option in args.getStringArrayList(OPTIONS).orEmpty()) {
            val row = inflater.inflate(R.layout.item_option, options, false)
            val label = row.findViewById<TextView>(R.id.tvOption)
            label.text = option
            label.setOnClickListener {
                setFragmentResult(REQUEST_KEY, bundleOf(OPTION to option))
                dismiss()
            }
            row.setOnClickListener(ViewClickListener(label))
            options.addView(row)
        }
        view.findViewById<View>(R.id.btnClose).setOnClickListener(ViewClickListener(this))
        return view
    }

    companion object {
        const val TITLE = "title"
        const val OPTIONS = "options"
        const val REQUEST_KEY = "OptionsBottomSheetFragment"
        const val OPTION = "option"
    }
}
