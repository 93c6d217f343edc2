package fragments

import androidx.lifecycle.Observer
import app.utils.AppUtils
import com.torritra.models.common.CommonResponse
import com.torritra.models.virtualBooth.ExhibitorRemoveBookmarkResponse

/**
 * The answer to a liker's bookmark request: the row at [position] shows the new state, added for
 * [added] 1 and removed for 0; an error answer is shown instead.
 */
class BookmarkObserver(
    private val fragment: LikedByBottomSheetFragment,
    private val position: Int,
    private val added: Int
) : Observer<CommonResponse<ExhibitorRemoveBookmarkResponse>?> {

    override fun onChanged(response: CommonResponse<ExhibitorRemoveBookmarkResponse>?) {
        if (response?.error != null) {
            AppUtils.showError(fragment.requireActivity(), response.error, "")
        } else if (response != null) {
            fragment.onBookmarkChanged(position, added == 1)
        }
    }
}
