package app.exhibitor

import androidx.fragment.app.Fragment

/** Exhibitor central's home page, whose errors the shared observers show. */
abstract class ExhibitorHomeFragment : Fragment()
