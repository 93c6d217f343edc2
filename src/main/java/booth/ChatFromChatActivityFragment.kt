/*
 * Shows a lounge table's chat in a dialog by putting a LoungeChatFragment in its chat container.
 * The channel argument goes through as given, or as "lounge" when missing or empty. The int source
 * id goes through as text.
 */
package booth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.chat.ChatFragment
import app.chat.LoungeChatFragment
import com.torritra.agchemsummit2022.R

/**
 * The chat of a lounge table (its source id), shown over the screen that opens it: the lounge chat of
 * the channel given, "lounge" when none is.
 */
class ChatFromChatActivityFragment : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_chat_from_chat_activity, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // After the dialog is re-created, the child manager brings back its own chat, so adding a
        // chat again would stack a second one.
        if (childFragmentManager.findFragmentById(R.id.chatContainer) != null) return
        val args = requireArguments()
        val chat = LoungeChatFragment().apply {
            // A missing "sourceId" reads as 0 and is sent as "0".
            arguments = bundleOf(ChatFragment.CHANNEL to args.getString("channel").orEmpty().ifEmpty { "lounge" },
                ChatFragment.CHANNEL_ID to args.getInt("sourceId").toString())
        }
        childFragmentManager.beginTransaction().replace(R.id.chatContainer, chat).commit()
    }

    companion object {
        const val TAG = "ChatFromChatActivityFragment"

        /**
         * Both arguments are put in the bundle under the keys that `onViewCreated` reads.
         */
        fun newInstance(sourceId: Int, channel: String) = ChatFromChatActivityFragment().apply {
            arguments = bundleOf("sourceId" to sourceId, "channel" to channel)
        }
    }
}
