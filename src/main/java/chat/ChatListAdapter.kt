/*
 * Shows the user's conversations as rows of the item_chat layout, one per entry of the list given
 * at construction. Each bind hands the row's binding and its chat to ChatUtils, together with a
 * ClickDispatcher built from that chat, this adapter and the row's position.
 */
package chat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.ChatUtils
import app.chat.databinding.ChatItemBinding
import app.ui.clicks.ClickDispatcher
import com.torritra.agchemsummit2022.R
import com.torritra.models.chat.UserChat

/** The user's conversations; a tap marks one read and opens it through [onChatClick]. */
class ChatListAdapter(private val chats: List<UserChat>, val onChatClick: (Int) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class ViewHolder(val binding: ChatItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ViewHolder(ChatItemBinding(null, LayoutInflater.from(parent.context).inflate(R.layout.item_chat, parent, false)))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        ChatUtils.bindChat((holder as ViewHolder).binding, chats[position], ClickDispatcher(chats[position], this, position))
    }

    /**
     * The count is read from the list as given, so new data reaches the rows only through a new
     * adapter, which is what ChatListFragment builds on each emission.
     */
    override fun getItemCount(): Int = chats.size
}
