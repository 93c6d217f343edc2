package com.torritra.customview

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.MediaController
import android.widget.VideoView
import com.google.android.exoplayer2.ui.ViewClickListener
import com.torritra.agchemsummit2022.R

/**
 * A video's controls with a full-screen button, with the members the shared click handlers use; the
 * session's agenda times and type go with the video to the full-screen player. Its view is the player area's.
 */
class FullScreenMediaController(
    context: Context,
    val videoView: VideoView,
    /** "y" when this controller is the full-screen player's own. */
    val fullScreenInd: String?,
    val videoPath: String?,
    val cameFrom: String = "",
    val agendaStartMilli: Long = 0,
    val agendaEndMilli: Long = 0,
    val sessionType: String? = null
) : MediaController(context) {
    val fullScreenButton = ImageButton(context).apply {
        setImageResource(R.drawable.ic_full_screen)
        setOnClickListener(ViewClickListener(this@FullScreenMediaController))
    }

    /** The controls are rebuilt on anchoring, so the button goes on top of them each time. */
    override fun setAnchorView(view: View?) {
        super.setAnchorView(view)
        addView(fullScreenButton, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.TOP))
    }
}
