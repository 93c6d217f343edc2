package app.exhibitor

import androidx.fragment.app.Fragment

/** A page of exhibitor central, whose errors the shared observers show. */
abstract class ExhibitorPageFragment : Fragment()
