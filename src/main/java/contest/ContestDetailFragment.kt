package contest

import androidx.fragment.app.Fragment
import com.torritra.models.contest.ResponseContestItem
import sheets.LikesBottomSheetFragment

/** A contest entry, with the members the shared click handlers use. */
abstract class ContestDetailFragment : Fragment() {
    abstract val contestItem: ResponseContestItem?
    abstract val likesCallback: LikesBottomSheetFragment.LikesCallback?
    abstract val isVoted: Boolean
}
