package app.profile

import androidx.fragment.app.Fragment
import com.torritra.customview.ProgressButton

/** A profile page saved with its save button, with the members the shared observers use. */
abstract class ProfileUpdateFragment : Fragment() {
    abstract val binding: Binding

    abstract fun setButtonLoading(button: ProgressButton?, isLoading: Boolean)

    interface Binding {
        val btnSave: ProgressButton
    }
}
