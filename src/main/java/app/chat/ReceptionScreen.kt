package app.chat

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.PollListAdapter
import com.torritra.models.virtualBooth.PollListItem
import com.torritra.ui.activity.session.SessionDetailActivity

/** The polls of a room, session or booth, paged, with the poll form; its screen is the polls area's. */
abstract class ReceptionScreen : Fragment() {
    /** Where the polls are: "ROOMS", "SESSION" or another source, and the room. */
    abstract val sourceType: String?
    abstract val roomId: String?
    abstract val roomName: String?

    abstract val pollItems: MutableList<PollListItem>
    abstract val polls: MutableList<PollListItem>
    abstract val adapter: PollListAdapter?
    abstract val layoutManager: LinearLayoutManager?

    /** Paging: pages come after (or, with prepend, before) those shown, pageSize polls each. */
    abstract var page: Int
    abstract var currentPage: Int
    abstract var totalPages: Int
    abstract val pageSize: Int
    abstract var isLoading: Boolean
    abstract var prepend: Boolean
    abstract var scrollToPending: Boolean
    abstract var hasMore: Boolean

    abstract fun reloadPolls()
    abstract fun refreshPolls()
    abstract fun loadNextPage()
    abstract fun setEmptyState(empty: Boolean)
    abstract fun scrollToPoll(position: Int, activity: SessionDetailActivity)
}
