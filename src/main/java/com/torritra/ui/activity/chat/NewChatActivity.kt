package com.torritra.ui.activity.chat

import androidx.appcompat.app.AppCompatActivity

/** A conversation with one person (extras IsFromChatMessages, CHAT_ID, TARGET_ID, CHAT_NAME); its screen is the chat area's. */
abstract class NewChatActivity : AppCompatActivity()
