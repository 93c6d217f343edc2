package com.torritra.models.chat

/** A reaction offered on chat messages: its emoji text and its reaction type. */
data class EmojiModel(val iconString: String, val iconValue: Int)
