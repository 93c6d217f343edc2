package app.profile

import androidx.fragment.app.Fragment

/** The user's profile form, with the members the shared observers use. */
abstract class EditProfileFragment : Fragment() {
    /** Reads the saved profile again into the form. */
    abstract fun refreshProfile()
}
