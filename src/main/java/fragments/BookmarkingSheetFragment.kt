/*
 * Inflates the liked-by sheet, asks FeedViewModel for the likes of the feedId argument and, on
 * each answer, refills items and gives the list a fresh adapter from the subclass; an error answer
 * is shown instead. The bookmark view models and their observed flags are for the row click
 * handlers, which report results through onBookmarkChanged.
 */
package fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.utils.AppUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.agchemsummit2022.R
import com.torritra.models.feeds.LikedByItem
import com.torritra.viewmodels.feed.FeedViewModel
import com.torritra.viewmodels.bookmark.AddBookmarkViewModel
import com.torritra.viewmodels.bookmark.RemoveBookmarkViewModel
import io.reactivex.disposables.CompositeDisposable

/** A sheet listing people whose rows bookmark them, with the members the shared click handlers use. */
abstract class BookmarkingSheetFragment : BottomSheetDialogFragment() {
    /**
     * The view model is owned by this fragment but made with the activity's default factory, and
     * is created only when value is first read.
     */
    val removeBookmarkViewModel: Lazy<RemoveBookmarkViewModel> = viewModels { requireActivity().defaultViewModelProviderFactory }
    private val addBookmarkViewModelLazy: Lazy<AddBookmarkViewModel> = viewModels { requireActivity().defaultViewModelProviderFactory }

    /** Whether the bookmark answers are observed yet: once per sheet. */
    var isRemoveBookmarkObserved = false
    var isAddBookmarkObserved = false
    /**
     * Cleared, not disposed, in onDestroy, so it would still accept later additions.
     */
    val disposables = CompositeDisposable()

    fun getAddBookmarkViewModel(): AddBookmarkViewModel = addBookmarkViewModelLazy.value

    private val feedViewModel: FeedViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }
    /** Who liked or reacted to the post of the argument feedId. */
    val items = ArrayList<LikedByItem>()
    /**
     * Assigned in onViewCreated; onBookmarkChanged before that throws.
     */
    lateinit var list: RecyclerView

    /** The adapter showing [items]. */
    abstract fun adapter(): RecyclerView.Adapter<*>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_liked_by, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        list = view.findViewById(R.id.likedByList)
        list.layoutManager = LinearLayoutManager(requireContext())
        feedViewModel.likesResponse.observe(viewLifecycleOwner) {
            if (it.error != null) AppUtils.showError(requireActivity(), it.error, "") else {
                items.clear()
                // A missing success or data leaves items empty.
                items.addAll(it.success?.data.orEmpty())
                list.adapter = adapter()
            }
        }
        feedViewModel.loadLikes(requireArguments().getString("feedId").orEmpty())
    }

    /** The person on row [position] is now bookmarked, or not. */
    fun onBookmarkChanged(position: Int, bookmarked: Boolean) {
        // position must be a valid index into items; only that row is redrawn.
        items[position].setBookmarked(bookmarked)
        list.adapter?.notifyItemChanged(position)
    }

    override fun onDestroy() {
        // Subscriptions are cleared before the fragment's own teardown.
        disposables.clear()
        super.onDestroy()
    }
}
