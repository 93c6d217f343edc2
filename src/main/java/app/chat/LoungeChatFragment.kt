package app.chat

import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.giphy.sdk.ui.GPHContentType
import com.giphy.sdk.ui.GPHSettings
import com.giphy.sdk.ui.views.GPHMediaView
import com.torritra.theme.views.CustomThemeMultiAutoCompleteTextView
import listener.ReactionCallback

/**
 * The chat of a lounge table, a session, a room or a booth; its screen is the chat area's. A tap on a
 * message's reaction chip reaches it as a ReactionCallback.
 */
abstract class LoungeChatFragment : Fragment(), ReactionCallback {
    abstract val binding: Binding

    /** Where the chat is: "LOUNGE", "SESSION", "ROOMS", else a booth, with its ids and names. */
    abstract val source: String?
    abstract val roomId: String
    abstract val roomName: String?
    abstract val agendaId: String
    abstract val sessionName: String?
    abstract val boothId: Int?
    abstract val boothName: String?
    abstract val channelId: String?
    abstract val pinnedUserId: String?

    /** Whether the user moderates this chat (every message then gets its options), and hosts it. */
    abstract val isModerateQna: Boolean?
    abstract val isHost: Boolean

    /** Puts the message on the main stage, or takes it off. */
    abstract fun fetchChatMessage(id: String)

    /** Sends the popup's action (pin, delete...) on the message with the id. */
    abstract fun sendMessageAction(action: String, messageId: String)

    /** The gif picker's settings and the kind of media it opens on. */
    abstract val gphSettings: GPHSettings
    abstract val gphContentType: GPHContentType

    abstract fun sendMessage(
        message: String, chatType: String, chatId: String, type: String, messageType: String,
        reactionType: Int, selectedEmoji: Int, selectedMessageId: String, mentionText: String, channelId: String?,
    )

    class Binding(
        @JvmField val etMessage: CustomThemeMultiAutoCompleteTextView,
        @JvmField val ivSend: View,
        @JvmField val ivAttendees: View,
        @JvmField val gifPreviewLayout: View,
        @JvmField val gifView: GPHMediaView,
        @JvmField val scrollView: NestedScrollView,
        @JvmField val itemsLayout: ViewGroup,
        @JvmField val chatRecycler: NestedScrollView,
    )
}
