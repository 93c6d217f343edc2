/*
 * Shows a contest's entries in a bottom sheet, fetched one page at a time through
 * ContestViewModel. onViewCreated binds the views, hooks the end-of-scroll check, starts observing
 * entries through a ResponseObserver given this fragment, and loads page 0. load records the page
 * and sets isLoading before it asks the view model. The scroll check reads the paging fields that
 * load writes.
 */
package app.reception

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ResponseObserver
import app.contest.ContestAdapter
import app.utils.onScrolledToEnd
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.agchemsummit2022.R
import com.torritra.models.contest.ResponseContestItem
import com.torritra.ui.activity.ContestNavigationActivity
import com.torritra.viewmodels.contest.ContestViewModel
import contest.ContestDetailFragment

/** A contest's entries (the "contestId" argument), paged from 0 as the sheet scrolls; a tap opens the entry. */
class ContestFragment : BottomSheetDialogFragment() {
    /**
     * Set by load. While it is true, the scroll check asks for no further page.
     */
    var isLoading = false
    /**
     * While this is 0, the check currentPage + 1 < totalPages fails, so no page after the first is
     * requested.
     */
    var totalPages = 0
    var currentPage = 0
    var hasMorePages = true
    val contestList = ArrayList<ResponseContestItem>()
    var contestAdapter: ContestAdapter? = null

    /** The view model the entries' rows like and comment through. */
    val viewModel: ContestViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }
    lateinit var layoutBottomSheetBinding: Binding

    interface Binding {
        val tvContestHeader: View
        val rvContests: RecyclerView
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.sheet_contest_entries, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        layoutBottomSheetBinding = object : Binding {
            override val tvContestHeader: View = view.findViewById(R.id.tvContestHeader)
            override val rvContests: RecyclerView = view.findViewById(R.id.rvContests)
        }
        layoutBottomSheetBinding.rvContests.layoutManager = LinearLayoutManager(requireContext())
        // Example: with totalPages 3 and page 1 loaded, reaching the end asks for page 2. On page
        // 2, the test 3 < 3 fails and no request goes out.
        layoutBottomSheetBinding.rvContests.onScrolledToEnd { if (!isLoading && hasMorePages && currentPage + 1 < totalPages) load(currentPage + 1) }
        viewModel.entries.observe(viewLifecycleOwner, ResponseObserver(this))
        load(0)
    }

    private fun load(page: Int) {
        isLoading = true
        currentPage = page
        // The id comes from the arguments that newInstance sets. A missing key reads as 0.
        viewModel.fetchEntries(requireArguments().getInt("contestId"), page)
    }

    /** An entry tapped: the sheet closes and the entry's page opens. */
    fun onEntrySelected(entry: ResponseContestItem) {
        // The sheet closes first. The host must be a ContestNavigationActivity, or the cast
        // throws.
        dismiss()
        (requireActivity() as ContestNavigationActivity).showPage(ContestDetailFragment.newInstance(entry))
    }

    companion object {
        const val TAG = "ContestFragment"

        /**
         * The id goes into the arguments, so it survives when the sheet is recreated.
         */
        fun newInstance(contestId: Int) = ContestFragment().apply { arguments = bundleOf("contestId" to contestId) }
    }
}
