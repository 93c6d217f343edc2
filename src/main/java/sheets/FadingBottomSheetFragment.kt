package sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.exoplayer2.ui.ScreenClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.agchemsummit2022.R

/**
 * A sheet of its [TITLE] and [MESSAGE] arguments whose top, holding the title, fades in as the sheet is
 * pulled open; a tap on the top closes the sheet once the top is fully shown.
 */
class FadingBottomSheetFragment : BottomSheetDialogFragment() {
    lateinit var layoutBottomSheetBinding: Binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.bottom_sheet_fading, container, false)
        layoutBottomSheetBinding = Binding(view)
        view.findViewById<TextView>(R.id.tvTitle).text = requireArguments().getString(TITLE)
        view.findViewById<TextView>(R.id.tvMessage).text = requireArguments().getString(MESSAGE)
        layoutBottomSheetBinding.flTopContainer.setOnClickListener(ScreenClickListener(this))
        fadeInWhileOpening(layoutBottomSheetBinding.flTopContainer)
        return view
    }

    class Binding(view: View) {
        val flTopContainer: View = view.findViewById(R.id.flTopContainer)
    }

    companion object {
        const val TITLE = "title"
        const val MESSAGE = "message"
    }
}

/** Fades [view] in as this sheet is pulled open: fully shown once the sheet is expanded. */
fun BottomSheetDialogFragment.fadeInWhileOpening(view: View) {
    (requireDialog() as BottomSheetDialog).behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_EXPANDED) view.alpha = 1f
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            view.alpha = slideOffset.coerceIn(0f, 1f)
        }
    })
}
