package app.exhibitor

import android.app.Activity
import androidx.fragment.app.Fragment

/** The booth setup of exhibitor central, with the members the shared observers use. */
abstract class ExhibitorSetupFragment : Fragment() {
    /** The exhibitor central activity this page is shown in. */
    abstract fun hostActivity(): Activity
}
