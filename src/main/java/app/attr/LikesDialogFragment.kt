/*
 * Lists, in a bottom sheet, the members who voted on the item named by the id argument, fetching
 * one page at a time. onCreateView builds the list and asks for page currentPage. On each downward
 * scroll to the end it asks for the next page while currentPage is below totalPages. Answers go to
 * a ResponseObserver that is given this fragment.
 */
package app.attr

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ResponseObserver
import app.clip.MyUtils
import app.qna.VoteAdapter
import app.utils.onScrolledToEnd
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.agchemsummit2022.R
import com.torritra.models.virtualBooth.QNAVoteListItem
import com.torritra.viewmodels.exhibitor.GetQnAVoteViewModel

/** The members who up-voted a question (id, within parentId of parentType, on screenType), a page at a time as it scrolls. */
class LikesDialogFragment : BottomSheetDialogFragment() {
    /** The votes' paging, from page 1; the votes of the page last shown, and their adapter. */
    var currentPage = 1
    /**
     * While it is 0, scrolling asks for no further page.
     */
    var totalPages = 0
    var voteList = ArrayList<QNAVoteListItem>()
    var voteAdapter: VoteAdapter? = null

    /** The screen the item is on ("SESSION_TYPE" for a session's Q&A), which picks the answer's list. */
    val type: String
        get() = requireArguments().getString("screenType").orEmpty()

    /**
     * Both getters throw once the fragment is no longer attached.
     */
    val activityToPass: Activity
        get() = requireActivity()
    val contextToPass: Context
        get() = requireContext()

    lateinit var fragmentVirtualBoothUserUpVoteBinding: Binding
    private val voteViewModel: GetQnAVoteViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout's root is the RecyclerView itself, hence the cast.
        val list = inflater.inflate(R.layout.fragment_likes, container, false) as RecyclerView
        fragmentVirtualBoothUserUpVoteBinding = Binding(list)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.onScrolledToEnd { dy ->
            if (dy > 0 && currentPage < totalPages) {
                currentPage++
                fetchVotes()
            }
        }
        voteViewModel.response.observe(viewLifecycleOwner, ResponseObserver(this))
        fetchVotes()
        return list
    }

    /**
     * The id argument may be null, and the online state is read again at each call.
     */
    private fun fetchVotes() = voteViewModel.fetchQnAVotes(MyUtils.isOnline(requireContext()), requireArguments().getString("id"), currentPage)

    class Binding(@JvmField val rvVotes: RecyclerView)

    companion object {
        const val TAG = "LikesDialogFragment"

        @JvmStatic
        fun newInstance(parentId: String?, id: String, screenType: String, parentType: String): DialogFragment =
            LikesDialogFragment().apply {
                // Fetching reads id back from these arguments, and the type getter reads
                // screenType.
                arguments = bundleOf("parentId" to parentId, "id" to id, "screenType" to screenType, "parentType" to parentType)
            }
    }
}
