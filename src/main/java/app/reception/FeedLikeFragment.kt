package app.reception

import android.app.Dialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Likes a feed post from a sheet; its form comes with the feed area's. */
abstract class FeedLikeFragment : BottomSheetDialogFragment() {
    abstract fun progressDialog(): Dialog
    abstract val likeListener: LikeListener?

    /** The post's row in the list that opened the sheet. */
    abstract val position: Int

    interface LikeListener {
        fun onLikeUpdated(position: Int, message: String)
    }
}
