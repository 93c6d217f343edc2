package app.onboarding

import androidx.fragment.app.Fragment

/** A settings page saved with a progress button, with the members the shared observers use. */
abstract class ProgressFragment : Fragment() {
    abstract fun setProgress(progressButton: String?, isLoading: Boolean)
}
