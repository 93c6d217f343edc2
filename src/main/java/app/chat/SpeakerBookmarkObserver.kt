package app.chat

import androidx.lifecycle.Observer
import app.utils.AppUtils
import com.torritra.models.common.CommonResponse
import com.torritra.models.virtualBooth.ExhibitorRemoveBookmarkResponse

/**
 * The answer to bookmarking a speaker of the reception (kind 4, the one the speakers list registers):
 * the speakers section loads again to show it, or the server's error shows.
 */
class SpeakerBookmarkObserver(private val fragment: ReceptionFragment, private val kind: Int) :
    Observer<CommonResponse<ExhibitorRemoveBookmarkResponse>?> {

    override fun onChanged(value: CommonResponse<ExhibitorRemoveBookmarkResponse>?) {
        val response = value ?: return
        if (response.error == null) {
            fragment.loadSpeakers()
        } else {
            AppUtils.showError(fragment.requireActivity(), response.error, "")
        }
    }
}
