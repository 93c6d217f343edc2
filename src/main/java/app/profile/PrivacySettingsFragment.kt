package app.profile

import androidx.fragment.app.Fragment
import com.torritra.customview.ProgressButton

/** The privacy settings page, whose errors the shared observers show. */
abstract class PrivacySettingsFragment : Fragment() {
    abstract val fragmentLayoutBinding: Binding

    abstract fun setButtonLoading(button: ProgressButton?, isLoading: Boolean)

    interface Binding {
        val saveButton: ProgressButton
    }
}
