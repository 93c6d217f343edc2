package contest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.reception.ContestFragment
import com.torritra.agchemsummit2022.R
import com.torritra.models.contest.ContestListItem
import com.torritra.ui.activity.ContestNavigationActivity
import popups.ContestTypePopup

/** A contest's first page in its host: its name, and the ways to its entries, its details and a new post. */
class PostContestListFragment : Fragment() {
    val contestListItem: ContestListItem?
        get() = (activity as? ContestNavigationActivity)?.contestListItem

    /** The contest's details (its rules, attachment rule, feed post) come with the contest. */
    val contestDetail: ContestListItem?
        get() = contestListItem

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_post_contest_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.tvContestName).text = contestListItem?.contestName
        view.findViewById<View>(R.id.btnEntries).setOnClickListener {
            ContestFragment.newInstance(contestListItem?.id ?: 0).show(parentFragmentManager, ContestFragment.TAG)
        }
        view.findViewById<View>(R.id.btnDetails).setOnClickListener {
            (requireActivity() as ContestNavigationActivity).showPage(ContestDetailsFragment())
        }
        view.findViewById<View>(R.id.btnPost).setOnClickListener { ContestTypePopup(requireActivity()).show(it) }
    }
}
