/*
 * Shows one contest entry passed in its arguments as a JSON string, which is decoded once on first
 * access. The view fills in the comment and the like count. A tap on the count goes to a
 * ScreenClickListener holding this fragment, which is also the LikesCallback. The play button
 * appears only when feedType equals VIDEO, and it opens ContestVideoFragment in the host
 * ContestNavigationActivity.
 */
package contest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.google.android.exoplayer2.ui.ScreenClickListener
import com.google.gson.Gson
import com.torritra.agchemsummit2022.R
import com.torritra.enumeration.FeedType
import com.torritra.models.contest.ResponseContestItem
import com.torritra.ui.activity.ContestNavigationActivity
import sheets.LikesBottomSheetFragment

/** A contest entry (the "contestItem" argument, in JSON): its text, its likes (a tap lists who liked it) and, for a video, its player. */
class ContestDetailFragment : Fragment(), LikesBottomSheetFragment.LikesCallback {
    /**
     * Gson returns null for a null string, so a missing argument leaves contestItem null and the
     * view shows no text and zero likes.
     */
    val contestItem: ResponseContestItem? by lazy {
        Gson().fromJson(arguments?.getString("contestItem"), ResponseContestItem::class.java)
    }
    val likesCallback: LikesBottomSheetFragment.LikesCallback
        get() = this

    /** Whether the user has voted for the entry; the vote sheet sets it. */
    var isVoted = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_contest_detail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.tvComment).text = contestItem?.comment
        view.findViewById<TextView>(R.id.tvLikes).apply {
            // A null entry or a null likes count is shown as 0.
            text = getString(R.string.LIKES_COUNT, contestItem?.likes ?: 0)
            setOnClickListener(ScreenClickListener(this@ContestDetailFragment))
        }
        view.findViewById<View>(R.id.btnPlay).apply {
            visibility = if (contestItem?.feedType == FeedType.VIDEO.toString()) View.VISIBLE else View.GONE
            // The cast throws in any host other than ContestNavigationActivity; a null video is
            // passed on as an empty string.
            setOnClickListener { (requireActivity() as ContestNavigationActivity).showPage(ContestVideoFragment.newInstance(contestItem?.video.orEmpty())) }
        }
    }

    companion object {
        /**
         * Storing the entry as JSON text in the arguments lets it survive fragment recreation,
         * after which contestItem decodes it again.
         */
        fun newInstance(entry: ResponseContestItem) = ContestDetailFragment().apply { arguments = bundleOf("contestItem" to Gson().toJson(entry)) }
    }
}
