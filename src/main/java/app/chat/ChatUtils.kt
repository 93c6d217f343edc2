package app.chat

import android.view.View
import app.chat.databinding.ChatItemBinding
import app.reception.ActionRunnable
import com.torritra.models.chat.UserChat

/** Binds a chat list row. */
object ChatUtils {
    /** Shows the chat; a tap on the row runs [click] with the row off until ActionRunnable turns it on again (500 ms). */
    fun bindChat(binding: ChatItemBinding, chat: UserChat, click: View.OnClickListener) {
        binding.apply {
            tvChatName.text = chat.name
            tvLastMessage.text = chat.lastMessage.orEmpty()
            val unread = chat.unRead ?: 0
            tvUnread.text = unread.toString()
            tvUnread.visibility = if (unread > 0) View.VISIBLE else View.GONE
            button.setOnClickListener {
                button.isEnabled = false
                click.onClick(it)
                button.postDelayed(ActionRunnable(this), 500L)
            }
        }
    }
}
