/*
 * Shows a contest's rules as plain text in a bottom sheet. The view is a padded TextView built in
 * code, and its text comes from contestDetail, which must be set before the view is created.
 */
package sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.models.contest.ContestListItem
import contest.PostContestListFragment

/** A contest's rules, for the entries page it is opened from. */
class ContestInfoBottomSheetFragment(val fragment: PostContestListFragment) : BottomSheetDialogFragment() {
    var contestListItem: Any? = null
    var contestDetail: Any? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        TextView(inflater.context).apply {
            setPadding(32, 32, 32, 32)
            // Any value that is not a ContestListItem leaves the text null.
            text = (contestDetail as? ContestListItem)?.rules
        }
}
