package app.exhibitor

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.booth.TeamMemberAdapter
import com.torritra.models.virtualBooth.MembersItem

/** The booth's team members, paged from 0, with the members the shared observers use. */
abstract class ExhibitorTeamFragment : Fragment() {
    abstract var isLoading: Boolean
    abstract val currentPage: Int
    abstract var totalPages: Int
    abstract var hasMore: Boolean
    abstract var members: ArrayList<MembersItem>
    abstract var memberAdapter: TeamMemberAdapter?
    abstract val fragmentLayoutBinding: Binding

    interface Binding {
        val memberList: RecyclerView
    }
}
