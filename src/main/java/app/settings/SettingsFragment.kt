package app.settings

import androidx.fragment.app.Fragment

/** The settings page; the shared observers use its name as the screen a change came from. */
abstract class SettingsFragment : Fragment()
