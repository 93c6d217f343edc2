package com.torritra.ui.activity.chat

import android.os.Bundle
import base.InjectedActivity
import com.torritra.agchemsummit2022.R
import conversation.ChatDetailFragment

/** A conversation with one person (extras IsFromChatMessages, CHAT_ID, TARGET_ID, CHAT_NAME), shown by ChatDetailFragment. */
class NewChatActivity : InjectedActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_chat)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.chatContainer, ChatDetailFragment().apply { arguments = intent.extras }).commit()
        }
    }
}
