package app.onboarding

import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cooltechworks.views.shimmer.ShimmerRecyclerView
import com.torritra.models.chat.Attendees
import com.torritra.models.speakers.SpeakersItem

/** The bookmarked attendees or speakers list (by its type), with the members the shared observers use. */
abstract class SpeakersBookmarkFragment : Fragment() {
    abstract val binding: Binding
    abstract val type: String?
    abstract val attendees: MutableList<Attendees?>
    abstract val speakers: MutableList<SpeakersItem?>
    abstract val currentPage: Int
    abstract var totalPages: Int

    /** Set when the bookmarks changed elsewhere, so the list is read again when shown. */
    @JvmField
    var refreshNeeded: Boolean = false

    abstract fun refreshCount()

    abstract fun refreshSpeakerCount()

    abstract fun showAttendees()

    abstract fun showSpeakers()

    interface Binding {
        val rvBookmarks: ShimmerRecyclerView
        val swipeRefreshLayout: SwipeRefreshLayout
    }
}
