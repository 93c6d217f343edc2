package app.onboarding

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Base of the app's screen fragments.
 */
abstract class BaseFragment : Fragment() {
    /** The host activity's factory, which builds the app's view models with their repositories. */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        requireActivity().defaultViewModelProviderFactory
}
