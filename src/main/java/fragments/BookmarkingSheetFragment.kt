package fragments

import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.viewmodels.bookmark.AddBookmarkViewModel
import com.torritra.viewmodels.bookmark.RemoveBookmarkViewModel
import io.reactivex.disposables.CompositeDisposable

/** A sheet listing people whose rows bookmark them, with the members the shared click handlers use. */
abstract class BookmarkingSheetFragment : BottomSheetDialogFragment() {
    val removeBookmarkViewModel: Lazy<RemoveBookmarkViewModel> = viewModels { requireActivity().defaultViewModelProviderFactory }
    private val addBookmarkViewModelLazy: Lazy<AddBookmarkViewModel> = viewModels { requireActivity().defaultViewModelProviderFactory }

    /** Whether the bookmark answers are observed yet: once per sheet. */
    var isRemoveBookmarkObserved = false
    var isAddBookmarkObserved = false
    val disposables = CompositeDisposable()

    fun getAddBookmarkViewModel(): AddBookmarkViewModel = addBookmarkViewModelLazy.value

    /** The person on row [position] is now bookmarked, or not. */
    abstract fun onBookmarkChanged(position: Int, bookmarked: Boolean)
}
