package app.chat

import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.cooltechworks.views.shimmer.ShimmerRecyclerView

/** The users of a live room, paged from 0, with the members the shared observers use. */
abstract class LiveRoomUsersFragment : Fragment() {
    abstract val fragmentLayoutBinding: Binding
    abstract val users: MutableList<Any>
    abstract var currentPage: Int
    abstract var totalPages: Int
    abstract var isLastPage: Boolean
    abstract var isLoading: Boolean
    abstract val roomType: String?
    abstract val canManage: Boolean

    /** The view model the user rows act through (mute, remove). */
    abstract fun interactionViewModel(): ViewModel

    interface Binding {
        val userList: ShimmerRecyclerView
        val spectatorSwitch: CompoundButton
        val emptyView: View
    }
}
