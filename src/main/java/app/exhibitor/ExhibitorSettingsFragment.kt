package app.exhibitor

import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import com.torritra.models.exhibitorcentral.ExhibitorResponse

/** The booth's live chat, Q&A and poll switches, with the members the shared observers use. */
abstract class ExhibitorSettingsFragment : Fragment() {
    abstract var exhibitor: ExhibitorResponse
    abstract var liveChat: Int?
    abstract var qna: Int?
    abstract var qnaModeration: Int?
    abstract var livePolls: Int?
    abstract var qnaAnonymous: Int?
    abstract val fragmentLayoutBinding: Binding

    interface Binding {
        val liveChatSwitch: CompoundButton
        val qnaSwitch: CompoundButton
        val livePollsSwitch: CompoundButton
        val qnaModerationSwitch: CompoundButton
        val qnaAnonymousSwitch: CompoundButton
        val qnaModerationRow: View
        val qnaAnonymousRow: View
    }
}
