package app.chat

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.adapters.TextRowAdapter
import app.callbacks.HostActivity
import app.clip.MyUtils
import app.utils.AppPreferences
import com.torritra.agchemsummit2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.roomresponse.RoomRequest
import com.torritra.models.session.AgendaItemItem
import com.torritra.models.session.SessionRequest
import com.torritra.models.speakers.SpeakerRequest
import com.torritra.viewmodels.bookmark.AddBookmarkViewModel
import com.torritra.viewmodels.bookmark.RemoveBookmarkViewModel
import com.torritra.viewmodels.leaderboard.LeaderBoardPointViewModel
import com.torritra.viewmodels.navigation.LiveStatusViewModel
import com.torritra.viewmodels.room.RoomViewModel
import com.torritra.viewmodels.session.SessionViewModel
import com.torritra.viewmodels.speaker.SpeakerViewModel
import com.torritra.viewmodels.usermeeting.UserMeetingViewModel
import databinding.ReceptionBinding
import io.reactivex.disposables.CompositeDisposable

/**
 * The reception home: the event's name over its rooms, agenda, live sessions (HostFragment),
 * leaderboard, speakers and meetings sections, each loaded by its own request and shown when it
 * has content. Pull-to-refresh (RefreshListener) loads them again, as the first load does.
 */
class ReceptionFragment : Fragment() {
    @JvmField
    var binding: ReceptionBinding? = null

    /** The agenda section's sessions; the agenda adapter shows this list. */
    @JvmField
    val agendaItems = ArrayList<AgendaItemItem>()

    /** The screen that opened reception (its "camefrom" argument; none from a tab), and the activity it is in. */
    val callerName: String?
        get() = arguments?.getString("camefrom")
    val hostActivity: Activity?
        get() = activity

    /** The speaker whose bookmark a tap changes: its id, once one is tapped. */
    var moduleSelected: Boolean? = null
    var moduleId: String? = null
    val disposables = CompositeDisposable()
    private val addBookmarkViewModel: AddBookmarkViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }
    private val removeBookmarkViewModel: RemoveBookmarkViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }
    private val sessionViewModel: SessionViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }
    private val speakerViewModel: SpeakerViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }
    private val roomViewModel: RoomViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }
    private val leaderBoardViewModel: LeaderBoardPointViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }
    private val userMeetingViewModel: UserMeetingViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }
    /** Shared with the live section, HostFragment, which shows its answer. */
    private val liveStatusViewModel: LiveStatusViewModel by activityViewModels()

    /** Bookmarks a speaker. */
    fun primaryViewModel(): AddBookmarkViewModel = addBookmarkViewModel

    /** Stops bookmarking a speaker. */
    fun secondaryViewModel(): RemoveBookmarkViewModel = removeBookmarkViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_reception, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding!!
        sessionViewModel.response.observe(viewLifecycleOwner, ScheduleObserver(this, 0))
        speakerViewModel.response.observe(viewLifecycleOwner, ScheduleObserver(this, 1))
        sessionViewModel.error.observe(viewLifecycleOwner, ScheduleObserver(this, 2))
        speakerViewModel.error.observe(viewLifecycleOwner, ScheduleObserver(this, 3))
        // A bookmark's answer carries the server's message.
        primaryViewModel().listState.observe(viewLifecycleOwner, ScheduleObserver(this, 4))
        roomViewModel.roomList.observe(viewLifecycleOwner) { answer ->
            showSection(binding.roomsLayout, binding.roomsRecyclerView, answer.success?.data?.rooms.orEmpty().map { it.name })
        }
        leaderBoardViewModel.response.observe(viewLifecycleOwner) { answer ->
            showSection(binding.leaderboardLayout, binding.leaderboardRecyclerView, answer.success?.data.orEmpty().map { (it as Map<*, *>)["name"]?.toString() })
        }
        userMeetingViewModel.response.observe(viewLifecycleOwner) { answer ->
            val meetings = (answer.success?.data as? Map<*, *>)?.get("meetings") as? List<*>
            showSection(binding.meetingsLayout, binding.meetingsRecyclerView, meetings.orEmpty().map { (it as Map<*, *>)["title"]?.toString() })
        }
        // The meetings section opens the meetings module.
        binding.meetingsLayout.setOnClickListener { (activity as? com.torritra.ui.activity.main.MainActivity)?.openModule("MEETINGS", Bundle()) }
        if (childFragmentManager.findFragmentById(R.id.liveSessionsLayout) == null) {
            childFragmentManager.beginTransaction().add(R.id.liveSessionsLayout, HostFragment()).commit()
        }
        binding.swipeRefresh.setOnRefreshListener(RefreshListener(this).also { it.onRefresh() })
    }

    private fun showSection(section: View, list: RecyclerView, names: List<String?>) {
        section.visibility = if (names.isEmpty()) View.GONE else View.VISIBLE
        list.adapter = TextRowAdapter(names) { it }
    }

    /** The header: the event's name. */
    fun refreshHeader() {
        binding?.headerTitle?.text = AppPreferences.getInstance(requireContext())?.getString("EVENT_NAME", "")
    }

    fun loadRooms() = roomViewModel.fetchRooms(MyUtils.isOnline(requireContext()), Request(Payload(RoomRequest())))

    fun loadAgenda() = sessionViewModel.fetchSessions(MyUtils.isOnline(requireContext()), Request(Payload(SessionRequest())))

    /** The live sessions, which the live section shows. */
    fun loadSessions() = liveStatusViewModel.fetchLiveStatus()

    fun loadLeaderboard() = leaderBoardViewModel.fetchLeaderBoardPoints()

    fun loadSpeakers() {
        binding?.progressBar?.visibility = View.VISIBLE
        speakerViewModel.fetchSpeakers(MyUtils.isOnline(requireContext()), Request(Payload(SpeakerRequest())))
    }

    fun loadMeetings() = userMeetingViewModel.fetchUserMeetings()

    /** Titles each section with the event's label for its module. */
    fun updateSections() {
        val host = activity as? HostActivity ?: return
        val binding = binding ?: return
        for ((section, module) in listOf(binding.roomsLayout to "ROOMS", binding.agendaLayout to "AGENDA",
                binding.leaderboardLayout to "LEADERBOARD", binding.peopleLayout to "PEOPLE", binding.meetingsLayout to "MEETINGS")) {
            ((section as ViewGroup).getChildAt(0) as TextView).text = host.getModuleName(module)
        }
    }
}
