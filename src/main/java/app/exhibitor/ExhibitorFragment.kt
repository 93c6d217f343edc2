/*
 * Hosts the exhibitor list as a child ListFragment under a search box and a pull-to-refresh
 * layout. Views are found by hand in onCreateView. onViewCreated then makes sure the child exists
 * and forwards every text change to it as a search.
 */
package app.exhibitor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.chat.ListFragment
import app.chat.RefreshListener
import com.torritra.agchemsummit2022.R

/** The exhibitors, searched by name: the search bar over the paged list; a pull clears the search. */
class ExhibitorFragment : Fragment() {
    lateinit var binding: Binding

    class Binding(@JvmField val swipeRefresh: SwipeRefreshLayout, @JvmField val searchBar: SearchBarBinding)

    class SearchBarBinding(@JvmField val searchInput: EditText)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_exhibitor, container, false)
        binding = Binding(root.findViewById(R.id.swipeRefresh), SearchBarBinding(root.findViewById(R.id.searchInput)))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // On recreation the child manager restores the old ListFragment, so a new one is added
        // only when the container is empty.
        if (childFragmentManager.findFragmentById(R.id.listContainer) == null) {
            // commitNow puts the child in place at once, so the text listener can find it.
            childFragmentManager.beginTransaction().replace(R.id.listContainer, ListFragment()).commitNow()
        }
        binding.searchBar.searchInput.doAfterTextChanged {
            (childFragmentManager.findFragmentById(R.id.listContainer) as ListFragment).search(it.toString())
        }
        binding.swipeRefresh.setOnRefreshListener(RefreshListener(this))
    }
}
