package contest

import androidx.fragment.app.Fragment

/** A contest's entries, with the members the shared click handlers use. */
abstract class PostContestListFragment : Fragment() {
    abstract val contestListItem: Any?
    abstract val contestDetail: Any?
}
