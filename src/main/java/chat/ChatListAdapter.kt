package chat

import androidx.recyclerview.widget.RecyclerView

/** The user's conversations, with the members the shared click handlers use. */
abstract class ChatListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /** Opens the conversation on the row at the given position. */
    abstract val onChatClick: (Int) -> Unit
}
