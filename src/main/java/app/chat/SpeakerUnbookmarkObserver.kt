package app.chat

import androidx.lifecycle.Observer
import com.torritra.models.common.CommonResponse
import com.torritra.models.virtualBooth.ExhibitorRemoveBookmarkResponse

/**
 * The answer to un-bookmarking a speaker of the reception (kind 3, the one the speakers list registers):
 * handled as a bookmark's answer is, the speakers section loading again or the server's error showing.
 */
class SpeakerUnbookmarkObserver(fragment: ReceptionFragment, kind: Int) :
    Observer<CommonResponse<ExhibitorRemoveBookmarkResponse>?> by SpeakerBookmarkObserver(fragment, kind)
