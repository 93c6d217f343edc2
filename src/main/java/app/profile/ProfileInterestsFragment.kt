package app.profile

import androidx.fragment.app.Fragment

/** The user's interests page, whose errors the shared observers show. */
abstract class ProfileInterestsFragment : Fragment()
