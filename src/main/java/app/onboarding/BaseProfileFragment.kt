package app.onboarding

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/** Base of the profile steps' fragments. */
abstract class BaseProfileFragment : Fragment() {
    /** The host activity's factory, which builds the profile view model with its repository. */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        requireActivity().defaultViewModelProviderFactory
}
