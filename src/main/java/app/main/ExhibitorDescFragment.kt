package app.main

import androidx.fragment.app.Fragment

/** An exhibitor's description page, whose errors the shared observers show. */
abstract class ExhibitorDescFragment : Fragment()
