package listener

/** Told when a reaction is picked on the message at [position] of the chat. */
interface ReactionCallback {
    fun onReactionSelected(reactionType: Int, position: Int)
}
