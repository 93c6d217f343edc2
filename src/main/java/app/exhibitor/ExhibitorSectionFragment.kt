package app.exhibitor

import androidx.fragment.app.Fragment

/** A section of an exhibitor's booth in exhibitor central, whose errors the shared observers show. */
abstract class ExhibitorSectionFragment : Fragment()
