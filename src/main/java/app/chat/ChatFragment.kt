package app.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapters.GroupChatMessageAdapter
import app.callbacks.ResponseObserver
import app.chat.state.ChatMessagesStore.ChatMessagesState
import app.config.EventConfig
import app.reception.AttendeeListDialogFragment
import app.utils.AppPreferences
import com.torritra.agchemsummit2022.R
import com.torritra.models.chat.ChatMessagesResponse
import com.torritra.models.common.CommonResponse
import com.torritra.models.virtualBooth.MessagesItem
import com.torritra.socket.SocketViewModel
import com.torritra.theme.views.CustomThemeImageView
import com.torritra.theme.views.MentionTextView
import com.torritra.ui.activity.session.SessionDetailActivity
import com.torritra.viewmodels.chat.ChatViewModel
import observers.errorOf
import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID

/**
 * The chat of a socket channel (arguments CHANNEL: "event", "session", "room", "lounge" or "booth";
 * CHANNEL_ID; NAME): its history, live messages, pinned message and reactions. MainActivity's CHAT
 * module shows the event's chat.
 */
open class ChatFragment : BaseChatFragment(), GroupChatMessageAdapter.ItemActionListener {
    @JvmField
    var newMessageCount = 0

    private var viewBinding: Binding? = null
    open val binding: Binding
        get() = viewBinding!!

    /** The messages shown, by row; the reaction a tap gives and the message it is for. */
    val messages = ArrayList<MessagesItem>()
    var selectedReactionType = 1
    var selectedMessageId: String? = null
    var pinnedMessage: MessagesItem? = null

    /** Paging of the messages: the page asked for, its size, and whether all have come. */
    var chatPage = 0
    var mPageSize = 0
    var invokeService = false
    var isMsgDeliveryCompleted = false

    lateinit var viewModel: ChatViewModel
    lateinit var adapter: GroupChatMessageAdapter

    val channel: String get() = arguments?.getString(CHANNEL) ?: "event"
    val channelKey: String get() = arguments?.getString(CHANNEL_ID) ?: EventConfig.eventId
    val userId: String get() = AppPreferences.getInstance(requireContext())?.getString("LoggedInUSerMongoId", "").orEmpty()

    /** The chat's source ("SESSION", "ROOMS"...) with its id, and the channel of that source. */
    fun getSourceType(): String? = mapOf("session" to "SESSION", "room" to "ROOMS", "lounge" to "LOUNGE", "booth" to "BOOTH")[channel] ?: "EVENT"
    fun getSourceId(): String? = channelKey
    fun getChannelIdForSource(): String? = "$channel/$channelKey"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_chat, container, false).also { viewBinding = bind(it) }

    open fun bind(root: View) = Binding(root)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this)[ChatViewModel::class.java]
        adapter = GroupChatMessageAdapter(messages, getSourceType()!!, requireActivity(), requireContext(), this as? LoungeChatFragment, this)
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = adapter
        binding.newMessageLayout.setOnClickListener(ActionClickListener(this, 0))
        binding.imgOptions.setOnClickListener(ActionClickListener(this, 1))
        binding.swipeRefresh.setOnRefreshListener(RefreshListener(this))
        binding.btnSend.setOnClickListener {
            if (binding.messageInput.text.isNotBlank()) {
                sendMessage(binding.messageInput.text.toString(), getSourceType(), getSourceId(), "chat", "message", 0, 0, null, arrayListOf(), getChannelIdForSource())
            }
        }
        viewModel.messagesStore.state.observe(viewLifecycleOwner) { state ->
            binding.swipeRefresh.isRefreshing = state == ChatMessagesState.Loading
            when (state) {
                is ChatMessagesState.Success -> handleResponse(this, state.chatMessagesResponse)
                is ChatMessagesState.Failure -> Toast.makeText(requireContext(), errorOf(state.throwable).message, Toast.LENGTH_SHORT).show()
                else -> Unit
            }
        }
        viewModel.response.observe(viewLifecycleOwner, ResponseObserver(this))
        viewModel.sent.observe(viewLifecycleOwner) { loadChats() }
        viewModel.join(ViewModelProvider(requireActivity())[SocketViewModel::class.java].getSocket(), channel, channelKey)
        loadChats()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    /** Asks for the page chatPage of the chat. */
    fun loadChats() {
        invokeService = true
        viewModel.messagesStore.load(getChannelIdForSource()!!, userId, chatPage)
    }

    /** Sends an event of the user into the chat's channel: a message, or a reaction on selectedMessageId. */
    fun sendMessage(
        message: String, chatType: String?, chatId: String?, type: String, messageType: String, reactionType: Int,
        selectedEmoji: Int, selectedMessageId: String?, listOfImages: ArrayList<String>, channelIdNew: String? = null,
    ) {
        val prefs = AppPreferences.getInstance(requireContext())
        val event = JSONObject().put("id", UUID.randomUUID().toString()).put("type", type).put("messageType", messageType)
            .put("chatType", chatType).put("chatId", chatId).put("userId", userId)
            .put("firstName", prefs?.getString("FIRST_NAME", "")).put("lastName", prefs?.getString("LAST_NAME", ""))
        if (messageType == "message") {
            event.put("images", JSONArray(listOfImages))
            val text = messageEvent(message)
            for (key in text.keys()) event.put(key, text.get(key))
            binding.messageInput.setText("")
            binding.btnSend.isEnabled = false
            binding.btnSend.post(ViewEnableTask(this, 1))
        } else {
            event.put("reactionType", reactionType).put("selectedEmoji", selectedEmoji).put("selectedMessageId", selectedMessageId)
        }
        viewModel.send(event.put("channelId", channelIdNew))
    }

    /** The message part of a message event: its text. */
    open fun messageEvent(message: String): JSONObject = JSONObject().put("message", message)

    /** Sends an action ("PIN", "UNPIN", "DELETE", "MAIN_STAGE") on the message with the id. */
    fun sendAction(action: String, messageId: String) {
        viewModel.send(JSONObject().put("messageType", "action").put("action", action).put("selectedMessageId", messageId).put("userId", userId))
    }

    /** Unpins the pinned message; [action] is the option's label in capitals. */
    fun unpinMessage(action: String) {
        pinnedMessage?.id?.let { sendAction(action, it) }
    }

    /** A row, its text or its gif tapped: option 1 pins the message. */
    override fun onMessageAction(id: String, option: Int, pos: Int, text: String, viewId: Int) {
        if (option == 1) sendAction("PIN", id)
    }

    /** A mentioned member tapped: their profile. */
    override fun onMentionClick(item: MentionTextView.MentionItem) {
        val dialog = AttendeeListDialogFragment.newInstance(0, ChatFragment::class.java.simpleName, "")
        dialog.listener = GroupChatMessageAdapter.AttendeeDialogListener()
        dialog.arguments = bundleOf("AttendeeId" to item.id)
        dialog.show(requireActivity().supportFragmentManager, AttendeeListDialogFragment.TAG)
    }

    /**
     * Takes an answer of the chat into the chat: a page of history (it counts its pages) replaces or
     * extends the list; a live message (alone, no pages) is added with the new-message banner; an
     * answer without data means the history changed, and the chat reloads.
     */
    fun handleResponse(response: CommonResponse<*>) {
        val data = response.success?.data as? ChatMessagesResponse
        if (response.error != null) {
            Toast.makeText(requireContext(), response.error?.message, Toast.LENGTH_SHORT).show()
        } else if (data == null) {
            loadChats()
        } else if (data.totalPages == 0 && data.messages.orEmpty().isNotEmpty()) {
            messages.addAll(data.messages)
            adapter.notifyItemRangeInserted(messages.size - data.messages.size, data.messages.size)
            newMessageCount += data.messages.size
            (binding.newMessageLayout as TextView).text = getString(R.string.NEW_MESSAGES, newMessageCount)
            binding.newMessageLayout.visibility = View.VISIBLE
        } else {
            if (chatPage == 0) messages.clear()
            messages.addAll(0, data.messages.orEmpty())
            (activity as? SessionDetailActivity)?.mainStageChat = messages.firstOrNull { it.isChatHighlighted }
            adapter.notifyDataSetChanged()
            mPageSize = data.messages.orEmpty().size
            invokeService = false
            isMsgDeliveryCompleted = chatPage + 1 >= data.totalPages
            pinnedMessage = data.pinnedMessage
            binding.pinChatView.visibility = if (pinnedMessage == null) View.GONE else View.VISIBLE
            binding.txtPinnedMessage.setMentionText(pinnedMessage?.mBlocks, pinnedMessage?.message ?: "", false)
            if (chatPage == 0) binding.scrollView.post(ViewEnableTask(this, 0))
        }
    }

    open class Binding(@JvmField val root: View) {
        @JvmField val newMessageLayout: View = root.findViewById(R.id.newMessageUI)
        @JvmField val scrollView: NestedScrollView = root.findViewById(R.id.nestedScrollView)
        @JvmField val imgOptions: CustomThemeImageView = root.findViewById(R.id.imgOptions)
        @JvmField val btnSend: View = root.findViewById(R.id.ivSend)
        @JvmField val messageInput: EditText = root.findViewById(R.id.edtSendMessage)
        @JvmField val swipeRefresh: SwipeRefreshLayout = root.findViewById(R.id.swipeRefresh)
        @JvmField val list: RecyclerView = root.findViewById(R.id.rvGroupChatList)
        @JvmField val pinChatView: View = root.findViewById(R.id.pinChatView)
        @JvmField val txtPinnedMessage: MentionTextView = root.findViewById(R.id.txtPinnedMessage)
    }

    companion object {
        const val CHANNEL = "CHANNEL"
        const val CHANNEL_ID = "CHANNEL_ID"
        const val NAME = "NAME"

        /** The shared observer's way in: hands [response] to [fragment]. */
        @JvmStatic
        fun handleResponse(fragment: ChatFragment, response: CommonResponse<*>) {
            fragment.handleResponse(response)
        }
    }
}
