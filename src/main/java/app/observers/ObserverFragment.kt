package app.observers

import android.view.View
import androidx.fragment.app.Fragment

/** A page whose button is disabled while its request runs; its screen is the shared layer's. */
abstract class ObserverFragment : Fragment() {
    abstract val binding: Binding

    class Binding(@JvmField val button: View)
}
