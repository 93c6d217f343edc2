package app.chat

import android.view.View
import android.widget.EditText
import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.torritra.models.common.CommonResponse
import com.torritra.models.virtualBooth.MessagesItem
import com.torritra.theme.views.CustomThemeImageView

/** The chat screen, with the members the chat listeners and tasks use; its layout comes with the chat screen. */
abstract class ChatFragment : HiltFragmentHost() {
    @JvmField
    var newMessageCount = 0

    abstract val binding: Binding

    /** The messages shown, by row; the reaction a tap gives and the message it is for. */
    abstract val messages: List<MessagesItem>
    abstract var selectedReactionType: Int
    abstract var selectedMessageId: String?

    /** Paging of the messages: the page asked for, its size, and whether all have come. */
    abstract var chatPage: Int
    abstract var mPageSize: Int
    abstract var invokeService: Boolean
    abstract var isMsgDeliveryCompleted: Boolean

    /** The chat's source ("SESSION", "ROOMS"...) with its id, and the channel of that source. */
    abstract fun getSourceType(): String?
    abstract fun getSourceId(): String?
    abstract fun getChannelIdForSource(): String?

    abstract fun loadChats()

    abstract fun sendMessage(
        message: String, chatType: String?, chatId: String?, type: String, messageType: String, reactionType: Int,
        selectedEmoji: Int, selectedMessageId: String?, listOfImages: ArrayList<String>, channelIdNew: String? = null,
    )

    /** Unpins the pinned message; [action] is the option's label in capitals. */
    abstract fun unpinMessage(action: String)

    class Binding(
        @JvmField val newMessageLayout: View,
        @JvmField val scrollView: NestedScrollView,
        @JvmField val imgOptions: CustomThemeImageView,
        @JvmField val btnSend: View,
        @JvmField val messageInput: EditText,
        @JvmField val swipeRefresh: SwipeRefreshLayout,
    )

    /** Takes an answer of the chat's requests (sent, history, reaction...) into the chat. */
    abstract fun handleResponse(response: CommonResponse<*>)

    companion object {
        const val REQUEST_CODE = 0

        /** The shared observer's way in: hands [response] to [fragment]. */
        @JvmStatic
        fun handleResponse(fragment: ChatFragment, response: CommonResponse<*>) {
            fragment.handleResponse(response)
        }
    }
}
