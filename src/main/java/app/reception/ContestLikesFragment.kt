package app.reception

import android.app.Dialog
import androidx.recyclerview.widget.RecyclerView
import app.adapters.LikesAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.models.feeds.LikedByItem
import com.torritra.models.navigate.NavigateCallResponse

/** The people who liked a contest entry, paged; its sheet comes with the contests area's. */
abstract class ContestLikesFragment : BottomSheetDialogFragment() {
    abstract var isLoading: Boolean
    abstract var totalPages: Int
    abstract val currentPage: Int
    abstract var hasMorePages: Boolean
    abstract var likesList: ArrayList<LikedByItem>?
    abstract var likesAdapter: LikesAdapter?
    abstract val navigateCallResponse: NavigateCallResponse?
    abstract val layoutBottomSheetBinding: Binding

    abstract fun sheetDialog(): Dialog

    interface Binding {
        val rvLikes: RecyclerView
    }
}
