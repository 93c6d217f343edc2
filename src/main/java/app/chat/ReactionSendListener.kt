/*
 * Turns a reaction pick on a chat message into a "reaction" message sent through the chat
 * fragment, passing the channel id from getChannelIdForSource.
 */
package app.chat

import listener.ReactionCallback

class ReactionSendListener(private val chat: ChatFragment) : ReactionCallback {

    override fun onReactionSelected(reactionType: Int, position: Int) {
        val reactions = chat.messages[position].reactions
        val selectedReaction = reactions?.singleOrNull { it.reactionType == reactionType }
        val userReactions = chat.messages[position].userReaction

        // Removal applies when the user's reactions already hold the picked type and its count is
        // not zero; e.g. userReaction contains 3 with count 2, so reactionType 0 is sent.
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
            listOfImages = arrayListOf(),
            channelIdNew = chat.getChannelIdForSource()
        )
    }
}
