package app.booth

import android.widget.CompoundButton
import androidx.fragment.app.Fragment

/** The booths, with a switch for the filter; its screen is the exhibitors area's. */
abstract class BoothFilterFragment : Fragment() {
    abstract val binding: Binding

    abstract var currentPage: Int

    /** Loads the booths again from the first page; [filter] is "YES" when the switch is on, else "NO". */
    abstract fun applyFilter(filter: String)

    class Binding(@JvmField val filterSwitch: CompoundButton)
}
