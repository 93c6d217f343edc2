package app.contest

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.contestui.ContestAdapter
import app.contestui.ContestTagAdapter
import com.cooltechworks.views.shimmer.ShimmerRecyclerView
import com.torritra.models.contest.ContestListItem

/** The contests of one tab (upcoming, ongoing, ended), paged from 0, with the members the shared observers use. */
abstract class ContestListFragment : Fragment() {
    abstract var isLoading: Boolean
    abstract var totalPages: Int
    abstract val currentPage: Int
    abstract var hasMore: Boolean
    abstract val status: String?
    abstract val selectedType: String?
    abstract val countListener: CountListener?
    abstract var tagAdapter: ContestTagAdapter?
    abstract var contestAdapter: ContestAdapter?
    abstract var contests: ArrayList<ContestListItem>?
    abstract val fragmentLayoutBinding: Binding

    /** Told how many contests the tab holds. */
    interface CountListener {
        fun onCountChanged(count: Int)
    }

    interface Binding {
        val contestList: ShimmerRecyclerView
        val tagList: RecyclerView
        val emptyView: View
    }
}
