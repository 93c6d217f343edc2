package com.torritra.ui.activity.session

import androidx.appcompat.app.AppCompatActivity
import com.torritra.models.feeds.CommentsItem
import com.torritra.models.virtualBooth.MessagesItem
import com.torritra.models.virtualBooth.PollListItem

/** A session's player screen, opened with the session's extras; its screen is the sessions area's. */
abstract class SessionDetailActivity : AppCompatActivity() {
    /** The poll the screen was opened on, and whether the poll list must still scroll to it. */
    abstract val selectedPoll: PollListItem?
    abstract var pendingScroll: Boolean

    /** The chat message and the Q&A question shown on the main stage, if any. */
    abstract val mainStageChat: MessagesItem?
    @JvmField
    var mainStageComment: CommentsItem? = null
}
