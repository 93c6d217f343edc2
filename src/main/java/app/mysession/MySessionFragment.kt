/*
 * Loads the user's sessions as soon as its view is created. onCreateView finds the views, sets up
 * the list, attaches observers for the session answer and for errors, and then starts the fetch
 * with the device's online state. Before that call it shows the view model's progress state and
 * sets isLoading, which overrides LoadableFragment's flag.
 */
package app.mysession

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.AgendaAdapter
import app.chat.LoadableFragment
import app.chat.ResponseObserver
import app.chat.databinding.EmptyScreenBinding
import app.clip.MyUtils
import app.observers.ResponseObserver2
import com.torritra.agchemsummit2022.R
import com.torritra.models.session.AgendaItemItem
import com.torritra.viewmodels.mysession.MySessionViewModel

/** The user's own sessions, paged; a row opens the session's details. */
class MySessionFragment : LoadableFragment() {
    val viewModel: MySessionViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }
    lateinit var fragmentMyScheduleSessionBinding: Binding
    val sessionList = ArrayList<AgendaItemItem>()
    var agendaAdapter: AgendaAdapter? = null
    var currentPage = 0
    var totalPages = 0
    var isLastPage = false
    override var isLoading = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_my_session, container, false)
        // The empty screen binding gets no binding component.
        fragmentMyScheduleSessionBinding = Binding(view.findViewById(R.id.layoutList), view.findViewById(R.id.recyclerView),
            view.findViewById(R.id.layoutEmpty), EmptyScreenBinding(null, view.findViewById(R.id.emptyScreen)))
        // The list needs a layout manager before any adapter can show rows.
        fragmentMyScheduleSessionBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        viewModel.mySessionResponse.observe(viewLifecycleOwner, ResponseObserver2(this))
        viewModel.error.observe(viewLifecycleOwner, ResponseObserver(this))
        isLoading = true
        viewModel.progressState.show()
        viewModel.fetchMySessions(MyUtils.isOnline(requireContext()))
        return view
    }

    /**
     * Holds the list layout, its RecyclerView, the empty layout and the empty screen, all found by
     * id in onCreateView.
     */
    class Binding(@JvmField val layoutList: View, @JvmField val recyclerView: RecyclerView, @JvmField val layoutEmpty: View, @JvmField val emptyScreen: EmptyScreenBinding)
}
