/*
 * Lists the event's sessions from SessionViewModel and wires five buttons to the session screens.
 * Session lists replace the list adapter, and errors go to a ResponseObserver. The fetch sends an
 * empty SessionRequest with whether the device is online. Each screen opens through open, so back
 * returns here.
 */
package app.schedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.SessionListAdapter
import app.chat.DetailFragment
import app.chat.FilterFragment
import app.chat.SelectionDialog
import app.chat.ResponseObserver
import app.clip.MyUtils
import app.mysession.MySessionFragment
import com.torritra.agchemsummit2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.session.SessionRequest
import com.torritra.viewmodels.session.SessionViewModel

/** The event's schedule (the AGENDA section): its sessions, whose errors the shared observers show, and the session screens. */
class ScheduleFragment : Fragment() {
    private val sessionViewModel: SessionViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_schedule, container, false)
        val list: RecyclerView = view.findViewById(R.id.recyclerView)
        list.layoutManager = LinearLayoutManager(requireContext())
        sessionViewModel.sessionList.observe(viewLifecycleOwner) { sessions ->
            list.adapter = SessionListAdapter(requireActivity(), sessions?.agenda.orEmpty().map { SessionListAdapter.AgendaSession(it) })
        }
        sessionViewModel.error.observe(viewLifecycleOwner, ResponseObserver(this))
        // Each pair holds a factory rather than a fragment, so every tap builds a fresh screen.
        // The SelectionDialog entry first sets its static source screen to this class's simple
        // name. The filter screen gets that same name as its camefrom argument.
        for ((button, screen) in listOf(R.id.btnMySessions to ::MySessionFragment, R.id.btnMySchedule to ::MyScheduleFragment,
                R.id.btnSessionsSheet to ::DetailFragment, R.id.btnSessionList to { SelectionDialog.sourceScreen = javaClass.simpleName; SelectionDialog() },
                R.id.btnFavouriteSessions to { FilterFragment().apply { arguments = bundleOf("camefrom" to this@ScheduleFragment.javaClass.simpleName) } })) {
            view.findViewById<View>(button).setOnClickListener { open(screen()) }
        }
        sessionViewModel.fetchSessions(MyUtils.isOnline(requireContext()), Request(Payload(SessionRequest())))
        return view
    }

    /** Shows [screen] in this one's place; back returns here. */
    private fun open(screen: Fragment) {
        // Replacing the container named by this fragment's own id puts the new screen where this
        // one sat. addToBackStack(null) lets back undo the swap.
        parentFragmentManager.beginTransaction().replace(id, screen).addToBackStack(null).commit()
    }
}
