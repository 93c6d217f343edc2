package conversation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.chat.ChatFragment
import app.onboarding.BaseFragment
import com.google.android.exoplayer2.ui.ViewClickListener
import com.torritra.agchemsummit2022.R
import com.torritra.models.error.Error
import com.torritra.viewmodels.chat.ChatListViewModel
import com.torritra.viewmodels.user.BlockedUsersViewModel

/**
 * A one-to-one chat (arguments CHAT_ID, TARGET_ID, CHAT_NAME): opened on the server, which finds or
 * starts it and marks it read; its messages are the chat area's ChatFragment on the channel "chat/<id>".
 * Its options popup goes home, blocks the other member or deletes it.
 */
class ChatDetailFragment : BaseFragment() {
    val chatListViewModel: ChatListViewModel by viewModels()
    val blockedUsersViewModel: BlockedUsersViewModel by viewModels()
    var chatId = ""
    var targetId = ""
    lateinit var tvChatName: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_chat_detail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = requireArguments()
        chatId = args.getString("CHAT_ID").orEmpty()
        targetId = args.getString("TARGET_ID").orEmpty()
        tvChatName = view.findViewById(R.id.tvChatName)
        tvChatName.text = args.getString("CHAT_NAME")
        view.findViewById<View>(R.id.imgOptions).setOnClickListener(ViewClickListener(this))
        chatListViewModel.chat.observe(viewLifecycleOwner) {
            chatId = it.id
            tvChatName.text = it.name
            if (childFragmentManager.findFragmentById(R.id.messagesContainer) == null) {
                val messages = ChatFragment().apply { arguments = bundleOf(ChatFragment.CHANNEL to "chat", ChatFragment.CHANNEL_ID to it.id, ChatFragment.NAME to it.name) }
                childFragmentManager.beginTransaction().replace(R.id.messagesContainer, messages).commit()
            }
        }
        chatListViewModel.deleted.observe(viewLifecycleOwner) { requireActivity().finish() }
        blockedUsersViewModel.blocked.observe(viewLifecycleOwner) { requireActivity().finish() }
        chatListViewModel.error.observe(viewLifecycleOwner, ::showError)
        blockedUsersViewModel.error.observe(viewLifecycleOwner, ::showError)
        chatListViewModel.openChat(chatId, targetId, tvChatName.text.toString())
    }

    private fun showError(error: Error) = Toast.makeText(requireContext(), error.message, Toast.LENGTH_SHORT).show()

    /** Goes back to the screen the chat was opened from. */
    fun openHome() = requireActivity().finish()

    /** Blocks the other member; the screen closes once the server has it. */
    fun blockConversation() = blockedUsersViewModel.blockUser(targetId)

    /** Deletes the conversation; the screen closes once the server has it. */
    fun deleteChat() = chatListViewModel.deleteChat(chatId)
}
