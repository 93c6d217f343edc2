/*
 * Offers a single button that either votes for a contest entry or removes the vote, depending on
 * isVoted. The opener sets isVoted along with the contest and entry ids. The result arrives
 * through the view model's vote LiveData: an error is shown to the user; otherwise the opener's
 * page is updated and the sheet closes.
 */
package sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.viewModels
import app.utils.AppUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.agchemsummit2022.R
import com.torritra.viewmodels.contest.ContestViewModel
import contest.ContestDetailFragment

/** The vote on a contest entry: its button votes, or takes the vote back, and tells the entry's page. */
class VoteBottomSheetFragment : BottomSheetDialogFragment() {
    var vote = false
    var contestId = ""
    var contestItemId = ""
    var isVoted = false
    var position = 0
    var listener: ContestDetailFragment? = null
    /**
     * Scoped to this fragment, but created with the activity's default factory.
     */
    val viewModel: ContestViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val button = inflater.inflate(R.layout.sheet_contest_vote, container, false) as Button
        button.setText(if (isVoted) R.string.REMOVE_VOTE else R.string.VOTE)
        // Sends the opposite of the current state, so an entry already voted for has its vote
        // removed.
        button.setOnClickListener { viewModel.voteEntry(contestId, contestItemId, !isVoted) }
        viewModel.vote.observe(viewLifecycleOwner) { answer ->
            if (answer.error != null) return@observe AppUtils.showError(requireActivity(), answer.error, "", false)
            // Flips the listener's flag to the new state; isVoted here still holds the value from
            // before the click.
            listener?.isVoted = !isVoted
            dismiss()
        }
        return button
    }

    companion object {
        const val TAG_VOTE_BOTTOM_SHEET_FRAGMENT = "VoteBottomSheetFragment"
    }
}
