package app.onboarding

import androidx.fragment.app.Fragment

/**
 * Base of the app's screen fragments.
 */
abstract class BaseFragment : Fragment()
