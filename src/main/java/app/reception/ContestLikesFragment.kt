/*
 * Lists who liked a contest entry in a bottom sheet, paging through ContestViewModel.
 * onViewCreated binds the list, sets the end-of-scroll check, observes likes through a
 * ResponseObserver given this fragment, and loads page 0. load and the scroll check share
 * isLoading, currentPage and totalPages. sheetDialog hands out the sheet's dialog through
 * requireDialog, which throws when there is no dialog.
 */
package app.reception

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.LikesAdapter
import app.callbacks.ResponseObserver
import app.utils.onScrolledToEnd
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.agchemsummit2022.R
import com.torritra.models.feeds.LikedByItem
import com.torritra.models.navigate.NavigateCallResponse
import com.torritra.viewmodels.contest.ContestViewModel

/** The people who liked a contest entry (the "id" argument), paged from 0 as the sheet scrolls; no likes close the sheet. */
open class ContestLikesFragment : BottomSheetDialogFragment() {
    var isLoading = false
    var totalPages = 0
    var currentPage = 0
    var hasMorePages = true
    var likesList: ArrayList<LikedByItem>? = null
    var likesAdapter: LikesAdapter? = null

    /** The user's navigation answer, when the host has one, for the rows' own-profile checks. */
    var navigateCallResponse: NavigateCallResponse? = null
    lateinit var layoutBottomSheetBinding: Binding
    private val viewModel: ContestViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }

    /**
     * Throws IllegalStateException when called before the dialog exists.
     */
    fun sheetDialog(): Dialog = requireDialog()

    interface Binding {
        val rvLikes: RecyclerView
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.sheet_contest_likes, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        layoutBottomSheetBinding = object : Binding {
            override val rvLikes: RecyclerView = view.findViewById(R.id.rvLikes)
        }
        layoutBottomSheetBinding.rvLikes.layoutManager = LinearLayoutManager(requireContext())
        // Same gate as the contest list. With totalPages 2 and page 0 loaded, the end asks for
        // page 1; on page 1, nothing more is requested.
        layoutBottomSheetBinding.rvLikes.onScrolledToEnd { if (!isLoading && hasMorePages && currentPage + 1 < totalPages) load(currentPage + 1) }
        viewModel.likes.observe(viewLifecycleOwner, ResponseObserver(this))
        load(0)
    }

    private fun load(page: Int) {
        isLoading = true
        // currentPage is recorded before the fetch, so the next scroll asks for the page after
        // this one.
        currentPage = page
        // A missing "id" argument reads as 0.
        viewModel.fetchLikes(requireArguments().getInt("id"), page)
    }
}
