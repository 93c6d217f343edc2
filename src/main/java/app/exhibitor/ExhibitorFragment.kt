package app.exhibitor

import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** The exhibitors list, searched by name; its screen is the exhibitors area's. */
abstract class ExhibitorFragment : Fragment() {
    abstract val binding: Binding

    class Binding(@JvmField val swipeRefresh: SwipeRefreshLayout, @JvmField val searchBar: SearchBarBinding)

    class SearchBarBinding(@JvmField val searchInput: EditText)
}
