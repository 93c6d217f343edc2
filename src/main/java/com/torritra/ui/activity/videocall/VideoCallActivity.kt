package com.torritra.ui.activity.videocall

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import com.torritra.models.lounge.LoungeTablesItem

/** A lounge table's video call, with the members the shared click handlers use; its screen is the meetings area's. */
abstract class VideoCallActivity : AppCompatActivity() {
    /** The table the call is at; its sourceId names the table's chat, 0 when it has none. */
    abstract val loungeTable: LoungeTablesItem?
    abstract val binding: ViewDataBinding
}
