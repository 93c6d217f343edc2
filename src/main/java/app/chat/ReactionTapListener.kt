/*
 * Sends a reaction pick on a chat message as a "reaction" chat message, without passing any
 * channel id.
 */
package app.chat

import listener.ReactionCallback

class ReactionTapListener(private val chat: ChatFragment) : ReactionCallback {

    override fun onReactionSelected(reactionType: Int, position: Int) {
        val reactions = chat.messages[position].reactions
        // singleOrNull yields null when no reaction, or more than one, has the picked type.
        val selectedReaction = reactions?.singleOrNull { it.reactionType == reactionType }
        val userReactions = chat.messages[position].userReaction

        // If the user already holds that type with a nonzero count, reactionType 0 is sent;
        // otherwise chat.selectedReactionType is sent.
        val shouldRemove = userReactions != null &&
                (selectedReaction?.count != 0) &&
                userReactions.contains(selectedReaction?.reactionType)

        chat.sendMessage(
            message = chat.binding.messageInput.text.toString(),
            chatType = chat.getSourceType(),
            chatId = chat.getSourceId(),
            type = "chat",
            messageType = "reaction",
            reactionType = if (shouldRemove) 0 else chat.selectedReactionType,
            selectedEmoji = reactionType,
            selectedMessageId = chat.selectedMessageId,
            listOfImages = arrayListOf()
        )
    }
}
