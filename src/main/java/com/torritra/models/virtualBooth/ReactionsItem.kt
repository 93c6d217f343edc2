package com.torritra.models.virtualBooth

/** One reaction on a chat message: its type (1 thumbs, 2 heart, 3 smile, 4 claps) and how many gave it. */
class ReactionsItem(
    val reactionType: Int? = null,
    val count: Int? = null
)
