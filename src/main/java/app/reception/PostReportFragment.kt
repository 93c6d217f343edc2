package app.reception

import android.app.Activity
import android.app.Dialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Reports a feed post; its form comes with the feed area's. */
abstract class PostReportFragment : BottomSheetDialogFragment() {
    abstract val postId: String?

    abstract fun progressDialog(): Dialog

    abstract fun hostActivity(): Activity
}
