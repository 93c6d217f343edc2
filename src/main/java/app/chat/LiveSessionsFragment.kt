/*
 * Each time the view is created, the fragment empties liveSessions, resets isFirstLoad and shows
 * the loader. It then asks SessionViewModel for sessions with sendLiveAgenda "YES". The answer is
 * handled by ResponseObserver(this), which receives this fragment with its bindings, its list and
 * isFirstLoad. The loader, list and empty views are looked up by id in onCreateView, so
 * onViewCreated depends on them being set.
 */
package app.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.databinding.EmptyScreenBinding
import app.clip.MyUtils
import com.torritra.agchemsummit2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.session.AgendaItemItem
import com.torritra.models.session.SessionRequest
import com.torritra.viewmodels.session.SessionViewModel

/** The sessions live now, the main screen's happening-now section. */
class LiveSessionsFragment : Fragment() {
    lateinit var parentBinding: ParentBinding
    lateinit var fragmentLayoutBinding: Binding
    /**
     * Reset to true on every view creation, so a recreated view is treated as a first load.
     */
    var isFirstLoad = true
    val liveSessions: MutableList<AgendaItemItem> = ArrayList()
    val viewType: Int
        get() = arguments?.getInt("viewType") ?: 0
    /**
     * Scoped to this fragment but built with the activity's default factory.
     */
    private val sessionViewModel: SessionViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_live_sessions, container, false)
        parentBinding = ParentBinding(view.findViewById(R.id.sessionsLoader))
        fragmentLayoutBinding = Binding(view.findViewById(R.id.sessionList), view.findViewById(R.id.emptyContainer), view.findViewById(R.id.listContainer),
            EmptyScreenBinding(null, view.findViewById(R.id.emptyScreen)))
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        isFirstLoad = true
        // Dropped so that a recreated view does not keep the sessions from the view before it.
        liveSessions.clear()
        fragmentLayoutBinding.sessionList.layoutManager = LinearLayoutManager(requireContext())
        sessionViewModel.response.observe(viewLifecycleOwner, ResponseObserver(this))
        // ContentLoadingProgressBar.show waits a short delay before appearing, so a quick answer
        // may keep the loader hidden.
        parentBinding.loader.show()
        sessionViewModel.fetchSessions(MyUtils.isOnline(requireContext()), Request(Payload(SessionRequest().apply { sendLiveAgenda = "YES" })))
    }

    class ParentBinding(@JvmField val loader: ContentLoadingProgressBar)

    class Binding(@JvmField val sessionList: RecyclerView, @JvmField val emptyContainer: View, @JvmField val listContainer: View,
        @JvmField val emptyScreen: EmptyScreenBinding)
}
