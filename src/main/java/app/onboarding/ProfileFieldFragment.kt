package app.onboarding

import androidx.fragment.app.Fragment

/** A profile field page, whose errors the shared observers show. */
abstract class ProfileFieldFragment : Fragment()
