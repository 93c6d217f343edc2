package sheets

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import contest.PostContestListFragment

/** A contest's rules, for the entries page it is opened from. */
class ContestInfoBottomSheetFragment(val fragment: PostContestListFragment) : BottomSheetDialogFragment() {
    var contestListItem: Any? = null
    var contestDetail: Any? = null
}
