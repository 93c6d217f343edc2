package app.onboarding

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.config.EventConfig

/**
 * Base of the app's screen fragments.
 */
abstract class BaseFragment : Fragment() {
    /** The event this build serves: the suffix of its per-event preference keys. */
    val eventId: String
        get() = EventConfig.eventId

    val eventKey: String
        get() = EventConfig.eventId

    /** The host activity's factory, which builds the app's view models with their repositories. */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        requireActivity().defaultViewModelProviderFactory
}
