package lf

import androidx.fragment.app.Fragment

/** A full screen page that closes itself (back) after a delay; its screen is the shared layer's. */
abstract class ScreenFragment : Fragment()
