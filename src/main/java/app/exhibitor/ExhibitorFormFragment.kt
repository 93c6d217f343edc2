package app.exhibitor

import androidx.fragment.app.Fragment

/** A booth form of exhibitor central, whose save result the shared observers show. */
abstract class ExhibitorFormFragment : Fragment()
