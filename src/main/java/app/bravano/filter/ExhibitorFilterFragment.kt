package app.bravano.filter

import androidx.fragment.app.Fragment

/** The exhibitor filter screen; the search screen knows it by name only so far. */
class ExhibitorFilterFragment : Fragment()
