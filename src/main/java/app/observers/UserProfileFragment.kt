package app.observers

import androidx.fragment.app.Fragment

/** A user's profile page, whose errors the shared observers show. */
abstract class UserProfileFragment : Fragment()
