package app.profile

import androidx.fragment.app.Fragment

/** The profile info page, whose errors the shared observers show. */
abstract class ProfileInfoFragment : Fragment()
