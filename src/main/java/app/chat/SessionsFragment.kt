package app.chat

import androidx.fragment.app.Fragment

/** The sessions list; its screen is the sessions area's. */
abstract class SessionsFragment : Fragment()
