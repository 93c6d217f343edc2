package sheets

import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Who liked a contest entry. */
class LikesBottomSheetFragment : BottomSheetDialogFragment() {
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
