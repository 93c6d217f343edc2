package contest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.exoplayer2.ui.ViewClickListener
import com.torritra.agchemsummit2022.R
import com.torritra.ui.activity.ContestNavigationActivity
import java.io.Serializable

/** A contest's details (its type and rules), with the button to post to it. */
class ContestDetailsFragment : Fragment() {
    /** The contest's type (ContestType) and details, handed to the post form. */
    val contestType: String?
        get() = (activity as? ContestNavigationActivity)?.contestListItem?.contestType
    val contestDetail: Serializable?
        get() = (activity as? ContestNavigationActivity)?.contestListItem

    /** The contests host the page is shown in. */
    val parentActivity: FragmentActivity?
        get() = activity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_contest_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val contest = (activity as? ContestNavigationActivity)?.contestListItem
        view.findViewById<TextView>(R.id.tvContestType).text = contest?.contestType
        view.findViewById<TextView>(R.id.tvRules).text = contest?.rules
        view.findViewById<View>(R.id.btnPost).setOnClickListener(ViewClickListener(this))
    }
}
