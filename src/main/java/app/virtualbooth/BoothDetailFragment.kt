package app.virtualbooth

import androidx.fragment.app.Fragment

/** A booth's detail page, whose errors the shared observers show. */
abstract class BoothDetailFragment : Fragment()
