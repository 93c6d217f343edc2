package bottomsheet

import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** An exhibitor's products, opened from the screen named as its source. */
class ProductListBottomSheetFragment : BottomSheetDialogFragment() {
    var listener: Listener? = null

    /** The opening screen's listener on the sheet. */
    interface Listener

    companion object {
        const val TAG = "ProductListBottomSheetFragment"

        fun newInstance(source: String, exhibitorId: String) = ProductListBottomSheetFragment().apply {
            arguments = bundleOf("source" to source, "exhibitorId" to exhibitorId)
        }
    }
}
