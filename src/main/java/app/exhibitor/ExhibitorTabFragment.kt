package app.exhibitor

import androidx.fragment.app.Fragment

/** A tab of exhibitor central, whose errors the shared observers show. */
abstract class ExhibitorTabFragment : Fragment()
