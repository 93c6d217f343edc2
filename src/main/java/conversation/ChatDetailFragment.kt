package conversation

import androidx.fragment.app.Fragment

/** A one-to-one chat, with the members its options popup uses; its screen is the chat area's. */
abstract class ChatDetailFragment : Fragment() {
    /** Goes back to the chat list. */
    abstract fun openHome()

    /** Blocks the other member, after asking. */
    abstract fun blockConversation()

    /** Deletes the conversation, after asking. */
    abstract fun deleteChat()
}
