/*
 * Shows a feed post's comments in a dialog and lets the user add or delete them. onViewCreated
 * binds comments to a CommentsAdapter that is given the logged-in user's id. It replaces those
 * rows on each error-free commentsResponse and loads the comments of the feedId argument. The
 * comment box is a bottom sheet whose onSubmit posts the text with the user's id and first name.
 * onAction deletes a comment only for action 3.
 */
package app.attr

import adapters.CommentsAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ResponseObserver
import app.utils.AppPreferences
import com.torritra.agchemsummit2022.R
import com.torritra.models.feeds.CommentsItem
import com.torritra.viewmodels.feed.FeedViewModel
import composer.GifCommentFragment
import sheets.CommentBottomSheetFragment

/** A feed post's comments: the list (deleting one's own), a comment box and a gif picker; a failed request shows as a snackbar. */
class FeedDialogFragment : DialogFragment(), CommentsAdapter.CommentActionListener, CommentBottomSheetFragment.CommentCallback {
    private val feedViewModel: FeedViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }
    /**
     * Passed to the adapter and refilled in place on each answer.
     */
    val comments = ArrayList<CommentsItem>()
    /**
     * Read from the arguments on each use; a missing id becomes an empty string.
     */
    private val feedId get() = requireArguments().getString("feedId").orEmpty()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_feed_comments, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = view.findViewById<RecyclerView>(R.id.commentsList)
        list.layoutManager = LinearLayoutManager(requireContext())
        // An empty string is passed when no user id is stored or the preferences are unavailable.
        list.adapter = CommentsAdapter(comments, this, AppPreferences.getInstance(requireContext())?.getString("LoggedInUSerMongoId", "").orEmpty())
        feedViewModel.commentsResponse.observe(viewLifecycleOwner, ResponseObserver(this))
        feedViewModel.commentsResponse.observe(viewLifecycleOwner) {
            if (it.error == null) {
                // The whole list is replaced rather than appended to; an answer with an error
                // leaves the old rows.
                comments.clear()
                comments.addAll(it.success?.data.orEmpty())
                list.adapter?.notifyDataSetChanged()
            }
        }
        view.findViewById<View>(R.id.tvAddComment).setOnClickListener { CommentBottomSheetFragment().show(childFragmentManager, CommentBottomSheetFragment.TAG) }
        // Added only on first creation, because after a restore the child fragment manager brings
        // the gif fragment back by itself and a second add would show two.
        if (savedInstanceState == null) childFragmentManager.beginTransaction().add(R.id.gifContainer, GifCommentFragment()).commitNow()
        // Runs for every new view, including after a restore.
        feedViewModel.loadComments(feedId)
    }

    override fun onAction(action: Int, text: String, commentId: String, parentId: String, position: Int) {
        // Any other action code is ignored here.
        if (action == 3) feedViewModel.deleteComment(commentId)
    }

    override fun onSubmit(comment: String) {
        val prefs = AppPreferences.getInstance(requireContext())
        feedViewModel.addComment(feedId, comment, prefs?.getString("LoggedInUSerMongoId", "").orEmpty(), prefs?.getString("FIRST_NAME", "").orEmpty())
    }

    companion object {
        const val TAG = "FeedDialogFragment"

        fun newInstance(feedId: String) = FeedDialogFragment().apply { arguments = Bundle().apply { putString("feedId", feedId) } }
    }
}
