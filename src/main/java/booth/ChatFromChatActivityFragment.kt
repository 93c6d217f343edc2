package booth

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

/** The chat of a lounge table or booth, by its source id and channel, shown over the screen that opens it. */
class ChatFromChatActivityFragment : DialogFragment() {
    companion object {
        const val TAG = "ChatFromChatActivityFragment"

        fun newInstance(sourceId: Int, channel: String) = ChatFromChatActivityFragment().apply {
            arguments = bundleOf("sourceId" to sourceId, "channel" to channel)
        }
    }
}
