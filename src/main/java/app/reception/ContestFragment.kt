package app.reception

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import app.contest.ContestAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.models.contest.ResponseContestItem

/** A contest's entries, paged; its sheet comes with the contests area's. */
abstract class ContestFragment : BottomSheetDialogFragment() {
    abstract var isLoading: Boolean
    abstract var totalPages: Int
    abstract val currentPage: Int
    abstract var hasMorePages: Boolean
    abstract val contestList: ArrayList<ResponseContestItem>
    abstract var contestAdapter: ContestAdapter?

    /** The view model the entries' rows like and comment through. */
    abstract val viewModel: ViewModel
    abstract val layoutBottomSheetBinding: Binding

    interface Binding {
        val tvContestHeader: View
        val rvContests: RecyclerView
    }
}
