package app.profile

import androidx.fragment.app.Fragment

/** The user's profile details page, whose errors the shared observers show. */
abstract class ProfileDetailsFragment : Fragment()
