package app.observers

import androidx.fragment.app.Fragment

/** An exhibitor's details form in exhibitor central, whose saves and errors the shared observers handle. */
abstract class ExhibitorDetailFragment : Fragment()
