/*
 * Inflates a single TextView, puts the MESSAGE argument into it and hands its taps to
 * ScreenClickListener. The view is reachable through binding only between onCreateView and
 * onDestroyView.
 */
package overlay

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.exoplayer2.ui.ScreenClickListener
import com.torritra.agchemsummit2022.R

/** A panel at the foot of its screen showing its [MESSAGE] argument; a tap slides it down out of sight. */
class SlidePanelFragment : Fragment() {
    var binding: Binding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout's root must be a TextView, or this cast throws.
        val contentView = inflater.inflate(R.layout.fragment_slide_panel, container, false) as TextView
        // requireArguments throws if the fragment has no arguments; if the MESSAGE key is missing,
        // the text is null and the panel shows nothing.
        contentView.text = requireArguments().getString(MESSAGE)
        contentView.setOnClickListener(ScreenClickListener(this))
        binding = Binding(contentView)
        return contentView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here lets the destroyed view be freed while the fragment lives on,
        // so binding is null whenever there is no view.
        binding = null
    }

    class Binding(val contentView: View) {
        /**
         * This reads the view's context afresh on each access instead of keeping its own
         * reference.
         */
        val context: Context get() = contentView.context
    }

    companion object {
        const val MESSAGE = "message"
    }
}
