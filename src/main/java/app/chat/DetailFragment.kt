/*
 * Shows a bottom sheet with the event's session list, and in its peek area the number of sessions
 * the user has scheduled. onCreateView does all the wiring. It binds the sheet views and attaches
 * a slide callback. It observes two view models for the list, the count and their errors, and sets
 * up the search and filter buttons. Last, it sends both fetches. Results arrive only through the
 * observers, and each emission replaces the adapter or the peek text.
 */
package app.chat

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.AgendaAdapter
import app.clip.MyUtils
import app.reception.ActionRunnable
import app.reception.FilterBottomSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.torritra.agchemsummit2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.session.SessionRequest
import com.torritra.ui.activity.search.SearchActivity
import com.torritra.viewmodels.mysession.MySessionViewModel
import com.torritra.viewmodels.session.SessionViewModel

/** The sessions sheet: the event's sessions, the user's own count while it peeks, the session search and the tag filter. */
class DetailFragment : Fragment() {
    /**
     * viewModels makes this fragment the owner, so the instance belongs to this fragment even
     * though the activity's default factory builds it; the next property works the same way.
     */
    private val sessionViewModel: SessionViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }
    private val mySessionViewModel: MySessionViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }

    @JvmField
    var errorReceived = false

    lateinit var binding: Binding
    lateinit var behavior: BottomSheetBehavior<View>

    /** The tags checked in the filter sheet. */
    val selectedTags: MutableList<String> = ArrayList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_detail, container, false)
        // The count observer casts peekLayout to TextView, so the layout must use a TextView there
        // or the cast throws.
        binding = Binding(view.findViewById(R.id.headerLayout), view.findViewById(R.id.relNotch), view.findViewById(R.id.peekLayout), view.findViewById(R.id.button))
        behavior = BottomSheetBehavior.from(view.findViewById(R.id.sheet))
        behavior.addBottomSheetCallback(SheetSlideListener(this, resources.getDimensionPixelSize(R.dimen.notch_height)))
        val list: RecyclerView = view.findViewById(R.id.recyclerView)
        list.layoutManager = LinearLayoutManager(requireContext())
        // Each emission builds a new AgendaAdapter. A null result or a null agenda shows an empty
        // list.
        sessionViewModel.sessionList.observe(viewLifecycleOwner) { sessions ->
            list.adapter = AgendaAdapter(requireActivity(), requireActivity(), false, 0, sessions?.agenda.orEmpty(), DetailFragment::class.java.simpleName)
        }
        // A null anywhere along the response chain gives a count of 0.
        mySessionViewModel.mySessionResponse.observe(viewLifecycleOwner) { response ->
            (binding.peekLayout as TextView).text = getString(R.string.MY_SESSIONS_COUNT, response?.success?.data?.scheduleAgenda.orEmpty().size)
        }
        // Both error streams go to ErrorObserver, and only the index 0 or 1 tells them apart.
        sessionViewModel.error.observe(viewLifecycleOwner, ErrorObserver(this, 0))
        mySessionViewModel.error.observe(viewLifecycleOwner, ErrorObserver(this, 1))
        binding.button.setOnClickListener {
            // The button is turned off, as both enabled and clickable, before the search opens.
            // ActionRunnable is posted to run 500 ms later, and the extra "camefrom" carries
            // "DetailFragment".
            binding.button.isEnabled = false
            binding.button.isClickable = false
            startActivity(Intent(requireContext(), SearchActivity::class.java).putExtra("camefrom", DetailFragment::class.java.simpleName))
            binding.button.postDelayed(ActionRunnable(this), 500)
        }
        view.findViewById<View>(R.id.btnFilter).setOnClickListener {
            FilterBottomSheet(DetailFragment::class.java.simpleName, TagSelectionListener(this), null, null, null).show(childFragmentManager, FilterBottomSheet.TAG)
        }
        // Both requests are sent each time the view is created, after the observers are attached,
        // using the online state read at that moment.
        sessionViewModel.fetchSessions(MyUtils.isOnline(requireContext()), Request(Payload(SessionRequest())))
        mySessionViewModel.fetchMySessions(MyUtils.isOnline(requireContext()))
        return view
    }

    /** The sheet's header, fading in as it opens, its notch, and the part shown while it peeks. */
    class Binding(@JvmField val headerLayout: View, @JvmField val relNotch: View, @JvmField val peekLayout: View, @JvmField val button: View)
}
