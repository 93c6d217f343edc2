package contest

import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.torritra.models.common.Request
import com.torritra.models.contest.ContestListItem
import com.torritra.models.contest.ContestRequest
import com.torritra.models.contest.ResponseContestItem

/** A contest entry being written, with the members the shared click handlers use. */
abstract class PostContestFragment : Fragment() {
    abstract val contestDetail: ContestDetail?
    abstract var feedType: String
    abstract val binding: Binding?
    abstract var attachmentUri: Uri?
    abstract var attachmentPath: String?
    abstract var attachmentName: String?
    abstract val pickMediaRequestCode: Int

    /** The contest posted to, and its type (ContestType). */
    abstract val contestListItem: ContestListItem?
    abstract val contestType: String?

    /** The media attached: its uploaded file name, its thumbnail's URL for a video, and its size. */
    abstract val mediaFileName: String?
    abstract val thumbnailUrl: String?
    abstract val imageSize: Int

    /** Whether the media is being picked with the camera rather than from the gallery. */
    abstract var isCameraSelected: Boolean

    /** Asks for storage access when missing, then opens the camera or the gallery. */
    abstract fun checkStoragePermission(isCamera: Boolean)

    abstract fun openGallery()

    abstract val viewModel: PostViewModel

    /** Posts a response to a RESPONSE contest, or an entry to any other contest. */
    interface PostViewModel {
        val responseContestLiveData: LiveData<Any?>
        val entryContestLiveData: LiveData<Any?>

        fun createResponseContest(request: Request<ResponseContestItem>)

        fun createEntryContest(request: Request<ContestRequest>)
    }

    interface ContestDetail {
        val isAttachmentMandatory: Int?
        val feedId: String?
    }

    interface Binding {
        val rlAttachment: View
        val etPost: EditText
    }
}
