package com.torritra.customview

import android.content.Context
import android.widget.MediaController
import android.widget.VideoView

/**
 * A video's controls with a full-screen button, with the members the shared click handlers use; the
 * session's agenda times and type go with the video to the full-screen player. Its view is the player area's.
 */
abstract class FullScreenMediaController(context: Context) : MediaController(context) {
    /** "y" when this controller is the full-screen player's own. */
    abstract val fullScreenInd: String?
    abstract val cameFrom: String
    abstract val videoPath: String?
    abstract val videoView: VideoView
    abstract val agendaStartMilli: Long
    abstract val agendaEndMilli: Long
    abstract val sessionType: String?
}
