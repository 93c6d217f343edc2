package sheets

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import contest.ContestDetailFragment

/** The vote on a contest entry. */
class VoteBottomSheetFragment : BottomSheetDialogFragment() {
    var vote = false
    var contestId = ""
    var contestItemId = ""
    var isVoted = false
    var position = 0
    var listener: ContestDetailFragment? = null

    companion object {
        const val TAG_VOTE_BOTTOM_SHEET_FRAGMENT = "VoteBottomSheetFragment"
    }
}
