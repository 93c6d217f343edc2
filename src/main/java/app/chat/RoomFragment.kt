package app.chat

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.adapters.RoomListAdapter
import com.torritra.models.feeds.Tags
import com.torritra.models.roomresponse.RoomsItem
import com.torritra.models.userinteraction.OrganisationListItem
import java.util.Timer
import java.util.TimerTask

/** The rooms list of reception and "view all", with its live-rooms slider; its screen is the rooms area's. */
abstract class RoomFragment : Fragment() {
    abstract val hostActivity: Activity?
    abstract val binding: Binding
    abstract val layoutReceptionMainBinding: ReceptionMainBinding

    /** Paging: the page asked for next, the number of pages from the first page, and whether it came. */
    abstract var page: Int
    abstract var totalPages: Int
    abstract var isLastPage: Boolean
    @JvmField
    var isLoading = false

    abstract val roomList: ArrayList<RoomsItem?>
    abstract var roomListAdapter: RoomListAdapter?

    /** The live rooms slide every slideIntervalSeconds (at least 1) on timer, by slideTask. */
    abstract val slideIntervalSeconds: Int
    abstract var timer: Timer?
    abstract var slideTask: TimerTask?
    abstract var hasLiveRoomsError: Boolean

    /** The filter: the rooms checked and the date range (start and end millis) chosen. */
    abstract val selectedRooms: ArrayList<String>
    abstract val selectedRoomsDateForFilter: ArrayList<String>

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
    abstract val filterLoader: FilterLoader

    /** The screen that opened the list; "OriginScreen" lists the origin rooms. */
    @JvmField
    var sourceScreen: String? = null

    abstract fun hideLoader()
    abstract fun stopLoading()
    abstract fun fetchRooms()
    abstract fun fetchOriginRooms()
    abstract fun loadData()
    abstract fun refreshList()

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

    companion object {
        const val T = 0
    }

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
