package fragments

import androidx.lifecycle.Observer
import app.utils.AppUtils
import com.torritra.models.common.CommonResponse
import com.torritra.models.virtualBooth.ExhibitorRemoveBookmarkResponse

/**
 * The answer to a reactor's bookmark request: the row at [position] shows the new state, removed for
 * [removed] 1 and added for 0; an error answer is shown instead.
 */
class ReactionBookmarkObserver(
    private val fragment: ReactionsBottomSheetFragment,
    private val position: Int,
    private val removed: Int
) : Observer<CommonResponse<ExhibitorRemoveBookmarkResponse>?> {

    override fun onChanged(response: CommonResponse<ExhibitorRemoveBookmarkResponse>?) {
        if (response?.error != null) {
            AppUtils.showError(fragment.requireActivity(), response.error, "")
        } else if (response != null) {
            fragment.onBookmarkChanged(position, removed == 0)
        }
    }
}
