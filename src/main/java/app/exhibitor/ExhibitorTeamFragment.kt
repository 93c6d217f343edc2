/*
 * Pages through the booth's team members. loadPage asks the view model for currentPage, and
 * reaching the end of the list asks for the next page. Answers go to a ResponseObserver on team.
 */
package app.exhibitor

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.booth.TeamMemberAdapter
import app.chat.ResponseObserver
import app.utils.onScrolledToEnd
import com.torritra.agchemsummit2022.R
import com.torritra.models.virtualBooth.MembersItem

/** The booth's team members, paged from 0; the next page loads at the list's end. */
class ExhibitorTeamFragment : CentralPage(R.layout.fragment_exhibitor_list) {
    var isLoading = false
    var currentPage = 0
    var totalPages = 0
    var hasMore = true
    var members = ArrayList<MembersItem>()
    var memberAdapter: TeamMemberAdapter? = null
    lateinit var fragmentLayoutBinding: Binding

    class Binding(val memberList: RecyclerView)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        fragmentLayoutBinding = Binding(list())
        fragmentLayoutBinding.memberList.onScrolledToEnd {
            // While isLoading is true, further end-of-list events do nothing, so each page is
            // asked for once. Once hasMore is false, no more pages are requested.
            if (hasMore && !isLoading) {
                currentPage++
                loadPage()
            }
        }
        viewModel.team.observe(viewLifecycleOwner, ResponseObserver(this))
        loadPage()
    }

    private fun loadPage() {
        isLoading = true
        viewModel.loadTeam(exhibitorId, currentPage)
    }
}
