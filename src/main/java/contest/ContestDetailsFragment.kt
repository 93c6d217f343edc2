package contest

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.io.Serializable

/** A contest's details, with the members the shared click handlers use; its screen is the contests area's. */
abstract class ContestDetailsFragment : Fragment() {
    /** The contest's type (ContestType) and details, handed to the post form. */
    abstract val contestType: String?
    abstract val contestDetail: Serializable?

    /** The contests host the page is shown in. */
    abstract val parentActivity: FragmentActivity?
}
