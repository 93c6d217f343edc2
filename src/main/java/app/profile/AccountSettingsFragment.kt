package app.profile

import androidx.fragment.app.Fragment

/** The account settings page, whose errors the shared observers show. */
abstract class AccountSettingsFragment : Fragment()
