package app.profile

import androidx.fragment.app.Fragment
import com.torritra.customview.ProgressButton

/** Who may contact the user, with the members the shared observers use. */
abstract class ContactSettingsFragment : Fragment() {
    abstract val fragmentLayoutBinding: Binding

    abstract fun setButtonLoading(button: ProgressButton?, isLoading: Boolean)

    interface Binding {
        val saveButton: ProgressButton
    }
}
