package app.chat

import android.view.View
import androidx.fragment.app.Fragment

/** The detail bottom sheet, with the members its listeners and observers use. */
abstract class DetailFragment : Fragment() {
    @JvmField
    var errorReceived = false

    abstract val binding: Binding

    /** The tags checked in the filter sheet. */
    abstract val selectedTags: MutableList<String>

    /** The sheet's header, fading in as it opens, its notch, and the part shown while it peeks. */
    class Binding(@JvmField val headerLayout: View, @JvmField val relNotch: View, @JvmField val peekLayout: View, @JvmField val button: View)

    companion object {
        const val O = 0
    }
}
