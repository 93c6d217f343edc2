package contest

import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment

/** A contest entry being written, with the members the shared click handlers use. */
abstract class PostContestFragment : Fragment() {
    abstract val contestDetail: ContestDetail?
    abstract var feedType: String
    abstract val binding: Binding?
    abstract var attachmentUri: Uri?
    abstract var attachmentPath: String?
    abstract var attachmentName: String?
    abstract val pickMediaRequestCode: Int

    interface ContestDetail {
        val isAttachmentMandatory: Int?
    }

    interface Binding {
        val rlAttachment: View
    }
}
