package app.chat

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.core.widget.doAfterTextChanged
import app.reception.ActionRunnable
import app.ui.update.UiUpdateRunnable
import com.giphy.sdk.ui.GPHContentType
import com.giphy.sdk.ui.GPHSettings
import com.giphy.sdk.ui.views.GPHMediaView
import com.torritra.agchemsummit2022.R
import com.torritra.theme.views.CustomThemeMultiAutoCompleteTextView
import listener.ReactionCallback
import org.json.JSONArray
import org.json.JSONObject

/**
 * The chat of a lounge table, a session, a room or a booth (ChatFragment's arguments, with
 * isModerateQna and isHost from its host): attendees, gifs, mentions, reactions and message actions.
 * A tap on a message's reaction chip reaches it as a ReactionCallback.
 */
class LoungeChatFragment : ChatFragment(), ReactionCallback {
    override val binding: Binding
        get() = super.binding as Binding

    override fun bind(root: View) = Binding(root)

    /** Where the chat is: "LOUNGE", "SESSION", "ROOMS", else a booth, with its ids and names. */
    val source: String? get() = getSourceType()
    val roomId: String get() = channelKey
    val roomName: String? get() = arguments?.getString(NAME)
    val agendaId: String get() = channelKey
    val sessionName: String? get() = arguments?.getString(NAME)
    val boothId: Int? get() = channelKey.toIntOrNull()
    val boothName: String? get() = arguments?.getString(NAME)
    val channelId: String? get() = if (source == "LOUNGE" || source == "ROOMS") getChannelIdForSource() else null
    val pinnedUserId: String? get() = pinnedMessage?.userId

    /** Whether the user moderates this chat (every message then gets its options), and hosts it. */
    val isModerateQna: Boolean? get() = arguments?.get("isModerateQna") as Boolean?
    val isHost: Boolean get() = arguments?.getBoolean("isHost") == true

    /** The gif picker's settings and the kind of media it opens on. */
    val gphSettings = GPHSettings()
    val gphContentType = GPHContentType.gif
    private var mentionText = "[]"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivAttendees.visibility = View.VISIBLE
        binding.ivAttendees.setOnClickListener(AttendeeClickListener(this, 0))
        binding.gifPreviewLayout.findViewById<View>(R.id.imgCancel).setOnClickListener(AttendeeClickListener(this, 1))
        binding.giphyButton.visibility = View.VISIBLE
        binding.giphyButton.setOnClickListener(ChatActionClickListener(this, 1))
        binding.ivSend.setOnClickListener(ChatActionClickListener(this, 0))
        binding.ivSend.visibility = View.GONE
        binding.etMessage.doAfterTextChanged { binding.ivSend.visibility = if (it.isNullOrBlank() && binding.gifView.media == null) View.GONE else View.VISIBLE }
        // The keyboard takes room: the chat scrolls to its end once it is up.
        binding.etMessage.setOnFocusChangeListener { _, focused -> if (focused) binding.chatRecycler.post(ActionRunnable(this)) }
        binding.pinChatView.setOnClickListener { binding.scrollView.post(UiUpdateRunnable(this, messages.indexOfFirst { it.id == pinnedMessage?.id })) }
    }

    /** A reaction chip tapped: the reaction on that message, given or taken back. */
    override fun onReactionSelected(reactionType: Int, position: Int) {
        selectedMessageId = messages[position].id
        selectedReactionType = 1
        (if (channelId != null) ReactionSendListener(this) else ReactionTapListener(this)).onReactionSelected(reactionType, position)
    }

    /** Puts the message on the main stage, or takes it off. */
    fun fetchChatMessage(id: String) = sendAction("MAIN_STAGE", id)

    /** Sends the popup's action (pin, delete...) on the message with the id. */
    fun sendMessageAction(action: String, messageId: String) = sendAction(action, messageId)

    fun sendMessage(
        message: String, chatType: String, chatId: String, type: String, messageType: String,
        reactionType: Int, selectedEmoji: Int, selectedMessageId: String, mentionText: String, channelId: String?,
    ) {
        this.mentionText = mentionText
        sendMessage(message, chatType, chatId, type, messageType, reactionType, selectedEmoji, selectedMessageId, arrayListOf(), channelId)
    }

    /** The message with its mentions and the gif picked, which leaves the preview. */
    override fun messageEvent(message: String): JSONObject {
        val event = super.messageEvent(message).put("mBlocks", JSONArray(mentionText))
        binding.gifView.media?.let { event.put("mediaId", it.id).put("mediaProvider", getString(R.string.GIPHY)) }
        binding.gifView.setMedia(null)
        binding.gifPreviewLayout.visibility = View.GONE
        return event
    }

    class Binding(root: View) : ChatFragment.Binding(root) {
        @JvmField val etMessage: CustomThemeMultiAutoCompleteTextView = root.findViewById(R.id.edtSendMessage)
        @JvmField val ivSend: View = btnSend
        @JvmField val ivAttendees: View = root.findViewById(R.id.ivAttendees)
        @JvmField val giphyButton: View = root.findViewById(R.id.launchGiphyBtn)
        @JvmField val gifPreviewLayout: View = root.findViewById(R.id.gifLayout)
        @JvmField val gifView: GPHMediaView = root.findViewById(R.id.gifView)
        /** The message rows, by index. */
        @JvmField val itemsLayout: ViewGroup = list
        @JvmField val chatRecycler: NestedScrollView = scrollView
    }

    companion object {
        /** The chat of the channel ("lounge", "session", "room" or "booth") and id, named [name]. */
        @JvmStatic
        fun newInstance(channel: String, id: String, name: String?) =
            LoungeChatFragment().apply { arguments = bundleOf(CHANNEL to channel, CHANNEL_ID to id, NAME to name) }
    }
}
