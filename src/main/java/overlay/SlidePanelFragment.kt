package overlay

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment

/** A panel that slides down to close, with the members the shared click handlers use. */
abstract class SlidePanelFragment : Fragment() {
    abstract val binding: Binding?

    interface Binding {
        val context: Context
        val contentView: View
    }
}
