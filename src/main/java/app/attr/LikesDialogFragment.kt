package app.attr

import android.app.Activity
import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.qna.VoteAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.models.virtualBooth.QNAVoteListItem

/** The members who liked an item (id, within parentId of parentType, on screenType); its list comes with the Q&A area. */
class LikesDialogFragment : BottomSheetDialogFragment() {
    /** The votes' paging, from page 1; the votes of the page last shown, and their adapter. */
    var currentPage = 1
    var totalPages = 0
    var voteList = ArrayList<QNAVoteListItem>()
    var voteAdapter: VoteAdapter? = null

    /** The screen the item is on ("SESSION_TYPE" for a session's Q&A), which picks the answer's list. */
    val type: String
        get() = requireArguments().getString("screenType").orEmpty()

    val activityToPass: Activity
        get() = requireActivity()
    val contextToPass: Context
        get() = requireContext()

    lateinit var fragmentVirtualBoothUserUpVoteBinding: Binding

    class Binding(@JvmField val rvVotes: RecyclerView)

    companion object {
        const val TAG = "LikesDialogFragment"

        @JvmStatic
        fun newInstance(parentId: String?, id: String, screenType: String, parentType: String): DialogFragment =
            LikesDialogFragment().apply {
                arguments = bundleOf("parentId" to parentId, "id" to id, "screenType" to screenType, "parentType" to parentType)
            }
    }
}
