/*
 * Lets the user react to a feed post from a bottom sheet. Three reaction views send types 1 to 3,
 * and type 0 is sent at once when the arguments say the post is already liked. Each request shows
 * a progress dialog and asks FeedViewModel, passing the post id and the user's id and name from
 * AppPreferences. Answers go to a ResponseObserver given this fragment. The listener is looked up
 * on the parent fragment first, then on the activity.
 */
package app.reception

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.viewModels
import app.callbacks.ResponseObserver
import app.utils.AppPreferences
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.agchemsummit2022.R
import com.torritra.viewmodels.feed.FeedViewModel

/** Likes a feed post with the reaction picked; a post liked already has its like taken back at once. */
class FeedLikeFragment : BottomSheetDialogFragment() {
    /**
     * Built on first use, because requireContext needs the fragment to be attached.
     */
    private val progress by lazy { Dialog(requireContext()).apply { setContentView(ProgressBar(context)) } }
    private val feedViewModel: FeedViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }

    fun progressDialog(): Dialog = progress

    /**
     * Null when neither the parent fragment nor the activity implements LikeListener. When both
     * do, the parent fragment wins.
     */
    val likeListener: LikeListener?
        get() = parentFragment as? LikeListener ?: activity as? LikeListener

    /** The post's row in the list that opened the sheet. */
    val position: Int
        get() = requireArguments().getInt("position")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_feed_like, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        feedViewModel.likeResponse.observe(viewLifecycleOwner, ResponseObserver(this))
        // Indexes 0, 1 and 2 become reaction types 1, 2 and 3 for thumbs, heart and claps.
        listOf(R.id.reactionThumbs, R.id.reactionHeart, R.id.reactionClaps).forEachIndexed { index, id ->
            view.findViewById<View>(id).setOnClickListener { like(index + 1) }
        }
        // Runs only on first creation. A sheet restored with saved state sends nothing on its own.
        if (savedInstanceState == null && requireArguments().getBoolean("isLiked")) like(0)
    }

    private fun like(reactionType: Int) {
        progressDialog().show()
        val prefs = AppPreferences.getInstance(requireContext())
        // A missing post id or user id becomes an empty string. The first and last names are
        // joined by a space and then trimmed, so an empty last name leaves no trailing space.
        feedViewModel.likeFeed(requireArguments().getString("feedId").orEmpty(), prefs?.getString("LoggedInUSerMongoId", "").orEmpty(),
            "${prefs?.getString("FIRST_NAME", "")} ${prefs?.getString("LAST_NAME", "")}".trim(), reactionType)
    }

    interface LikeListener {
        fun onLikeUpdated(position: Int, message: String)
    }

    companion object {
        const val TAG = "FeedLikeFragment"

        /**
         * The post id, its row and its liked flag go into the arguments, so they survive
         * recreation.
         */
        fun newInstance(feedId: String, position: Int, isLiked: Boolean) = FeedLikeFragment().apply {
            arguments = Bundle().apply { putString("feedId", feedId); putInt("position", position); putBoolean("isLiked", isLiked) }
        }
    }
}
