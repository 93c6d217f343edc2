package app.chat

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.adapters.RoomListAdapter
import app.clip.MyUtils
import app.utils.onScrolledToEnd
import com.torritra.agchemsummit2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.feeds.Tags
import com.torritra.models.roomresponse.RoomRequest
import com.torritra.models.roomresponse.RoomsItem
import com.torritra.models.userinteraction.OrganisationListItem
import com.torritra.viewmodels.room.RoomViewModel
import java.util.Timer
import java.util.TimerTask

/**
 * The rooms list of the ROOMS module and "view all": the rooms a page at a time, the live rooms sliding
 * above them, and the header's filter by organisation and date.
 */
class RoomFragment : Fragment() {
    val hostActivity: Activity?
        get() = activity
    lateinit var binding: Binding
    lateinit var layoutReceptionMainBinding: ReceptionMainBinding
    lateinit var filterLoader: FilterLoader

    /** Paging: the page asked for next, the number of pages from the first page, and whether it came. */
    var page = 1
    var totalPages = 0
    var isLastPage = false
    @JvmField
    var isLoading = false

    val roomList = ArrayList<RoomsItem?>()
    var roomListAdapter: RoomListAdapter? = null

    /** The live rooms slide every slideIntervalSeconds (at least 1) on timer, by slideTask. */
    val slideIntervalSeconds = 5
    var timer: Timer? = null
    var slideTask: TimerTask? = null
    var hasLiveRoomsError = false

    /** The filter: the organisations checked and the date range (start and end millis) chosen. */
    val selectedRooms: ArrayList<String>
        get() = selectedOrganisationIds
    val selectedRoomsDateForFilter: ArrayList<String>
        get() = selectedDates

    /** The organisation filter: the organisations offered, as sheet tags, those checked, and the date range. */
    @JvmField
    val organisationList = ArrayList<OrganisationListItem>()
    @JvmField
    val organisationTags = ArrayList<Tags>()
    @JvmField
    val selectedOrganisationIds = ArrayList<String>()
    @JvmField
    val selectedDates = ArrayList<String>()
    @JvmField
    var canShowFilter = false

    /** The screen that opened the list ("camefrom"); "OriginScreen" lists the origin rooms. */
    @JvmField
    var sourceScreen: String? = null

    /** One room view model per stream: the rooms, the origin rooms, the live rooms and the organisations. */
    private fun roomViewModel(key: String) = ViewModelProvider(this, requireActivity().defaultViewModelProviderFactory)[key, RoomViewModel::class.java]

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_rooms, container, false)
        binding = Binding(FilterLayoutBinding(view.findViewById(R.id.filterBadge), view.findViewById(R.id.tvFilterCount)),
            view.findViewById(R.id.loadingView), HeaderLayoutBinding(view.findViewById(R.id.actionButton)))
        layoutReceptionMainBinding = ReceptionMainBinding(view.findViewById(R.id.layoutRooms), view.findViewById(R.id.recyclerViewRooms),
            view.findViewById(R.id.viewPagerRooms), view.findViewById(R.id.progressBarRooms))
        filterLoader = FilterLoader(view.findViewById(R.id.filterProgress))
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        sourceScreen = arguments?.getString("camefrom")
        roomViewModel("rooms").roomList.observe(viewLifecycleOwner, RoomObserver(this, 1))
        roomViewModel("rooms").error.observe(viewLifecycleOwner, OrganisationObserver(this, 0))
        roomViewModel("origin").roomList.observe(viewLifecycleOwner, LiveRoomObserver(this, 0))
        roomViewModel("origin").error.observe(viewLifecycleOwner, RoomObserver(this, 0))
        roomViewModel("live").roomList.observe(viewLifecycleOwner, LiveRoomObserver(this, 1))
        roomViewModel("live").error.observe(viewLifecycleOwner, LiveRoomObserver(this, 2))
        roomViewModel("organisations").organisations.observe(viewLifecycleOwner, OrganisationObserver(this, 1))
        roomViewModel("organisations").error.observe(viewLifecycleOwner, RoomObserver(this, 2))
        val rooms = layoutReceptionMainBinding.recyclerViewRooms
        rooms.layoutManager = LinearLayoutManager(requireContext())
        rooms.onScrolledToEnd {
            if (!isLoading && !isLastPage) {
                isLoading = true
                view.post(ViewUpdateTask(this@RoomFragment, 1))
            }
        }
        // The header's action opens the filter once the organisations come; it is off meanwhile.
        binding.headerLayout.actionButton.setOnClickListener {
            it.isEnabled = false
            it.isClickable = false
            organisationTags.clear()
            filterLoader.progress.show()
            roomViewModel("organisations").fetchOrganisations()
            view.postDelayed(ViewUpdateTask(this, 0), 1000)
        }
        page = 1
        isLastPage = false
        isLoading = false
        loadData()
    }

    override fun onDestroyView() {
        timer?.cancel()
        super.onDestroyView()
    }

    private fun request(page: Int, showLive: String?) = Request(Payload(RoomRequest(showLive, page, 10,
        organisationIds = selectedOrganisationIds.toList().ifEmpty { null }, startDate = selectedDates.getOrNull(0), endDate = selectedDates.getOrNull(1))))

    /** Hides every loader of the list. */
    fun hideLoader() {
        binding.loadingView.visibility = View.GONE
        stopLoading()
    }

    /** Hides the page's and the filter's progress. */
    fun stopLoading() {
        layoutReceptionMainBinding.progressBarRooms.visibility = View.GONE
        filterLoader.progress.hide()
    }

    fun fetchRooms() {
        layoutReceptionMainBinding.progressBarRooms.visibility = View.VISIBLE
        roomViewModel("rooms").fetchRooms(MyUtils.isOnline(requireContext()), request(page, null))
    }

    fun fetchOriginRooms() {
        layoutReceptionMainBinding.progressBarRooms.visibility = View.VISIBLE
        roomViewModel("origin").fetchRooms(MyUtils.isOnline(requireContext()), request(page, null))
    }

    /** Asks for the live rooms, and (posted) the rooms from the page set. */
    fun loadData() {
        timer?.cancel()
        hasLiveRoomsError = false
        roomViewModel("live").fetchRooms(MyUtils.isOnline(requireContext()), request(1, "1"))
        isLoading = true
        requireView().post(ViewUpdateTask(this, 1))
    }

    /** Empties the list while its first page is asked for again. */
    fun refreshList() {
        roomList.clear()
        roomListAdapter?.notifyDataSetChanged()
        binding.loadingView.visibility = View.VISIBLE
    }

    class Binding(
        @JvmField val filterLayout: FilterLayoutBinding,
        @JvmField val loadingView: View,
        @JvmField val headerLayout: HeaderLayoutBinding,
    )

    class HeaderLayoutBinding(@JvmField val actionButton: View)

    class FilterLoader(@JvmField val progress: ContentLoadingProgressBar)

    class FilterLayoutBinding(@JvmField val filterBadge: View, @JvmField val tvFilterCount: TextView)

    class ReceptionMainBinding(
        @JvmField val layoutRooms: View,
        @JvmField val recyclerViewRooms: RecyclerView,
        @JvmField val viewPagerRooms: ViewPager2,
        @JvmField val progressBarRooms: View,
    )

    /** Moves the live-rooms slider to the next room, and back to the first after the last; kind is 0. */
    class RoomSlideTask(
        private val activity: FragmentActivity,
        private val kind: Int,
        private val rooms: List<RoomsItem?>,
        private val pager: ViewPager2,
    ) : TimerTask() {
        override fun run() {
            activity.runOnUiThread {
                pager.currentItem = if (pager.currentItem >= rooms.size - 1) 0 else pager.currentItem + 1
            }
        }
    }
}
