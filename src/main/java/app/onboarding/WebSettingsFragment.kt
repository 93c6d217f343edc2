package app.onboarding

import androidx.fragment.app.Fragment

/** The web settings page, whose saved settings the shared observers confirm. */
abstract class WebSettingsFragment : Fragment()
