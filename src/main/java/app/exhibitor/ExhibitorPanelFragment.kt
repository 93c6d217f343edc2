package app.exhibitor

import androidx.fragment.app.Fragment

/** A panel of exhibitor central, whose errors the shared observers show. */
abstract class ExhibitorPanelFragment : Fragment()
