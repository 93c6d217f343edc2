package com.torritra.models.virtualBooth

import com.torritra.models.onboarding.ProfilePictures
import com.torritra.theme.views.MentionTextView

/** A chat message: the reactions it has, and the reaction types the user gave it. */
class MessagesItem(
    val reactions: List<ReactionsItem>? = null,
    val userReaction: List<Int?>? = null,
    val id: String? = null,
    val message: String? = null,
    val userId: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val profilePictures: ProfilePictures? = null,
    /** The GIF's id at its provider (mediaProvider, "GIPHY"), when the message carries one. */
    val mediaId: String? = null,
    val mediaProvider: String? = null,
    /** When it was sent, in epoch milliseconds. */
    val localCreatdAt: Long? = null,
    /** The people mentioned in the text. */
    val mBlocks: List<MentionTextView.MentionItem>? = null,
    /** Whether the message is the one shown on the main stage. */
    var isChatHighlighted: Boolean = false
)
