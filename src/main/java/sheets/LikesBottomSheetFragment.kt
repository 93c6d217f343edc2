package sheets

import androidx.core.os.bundleOf
import app.reception.ContestLikesFragment

/** Who liked a contest entry, opened from the entry's page. */
class LikesBottomSheetFragment : ContestLikesFragment() {
    var callback: LikesCallback? = null

    /** Told when the likes change. */
    interface LikesCallback

    companion object {
        const val TAG = "LikesBottomSheetFragment"

        fun newInstance(id: Int, isContest: Boolean, callback: LikesCallback?) = LikesBottomSheetFragment().apply {
            arguments = bundleOf("id" to id, "isContest" to isContest)
            this.callback = callback
        }
    }
}
