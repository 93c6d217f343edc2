package com.torritra.ui.activity.session

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.VideoView
import app.chat.FragmentTarget
import app.chat.InjectableActivity
import app.chat.LoungeChatFragment
import app.chat.ReceptionScreen
import app.chat.ScreenFragmentTarget
import base.InjectedActivity
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.torritra.agchemsummit2022.R
import com.torritra.customview.FullScreenMediaController
import com.torritra.enumeration.SessionEnum.SessionLiveStreamVideoType
import com.torritra.models.feeds.CommentsItem
import com.torritra.models.session.AgendaItemItem
import com.torritra.models.virtualBooth.MessagesItem
import com.torritra.models.virtualBooth.PollListItem

/**
 * A session's player screen, opened with the session's extras: it plays a Mux or pre-recorded stream,
 * and shows the session's detail panel, chat, sessions panel, Q&A and polls.
 */
class SessionDetailActivity : InjectedActivity() {
    /** The poll the screen was opened on, and whether the poll list must still scroll to it. */
    var selectedPoll: PollListItem? = null
    var pendingScroll = false

    /** The chat message and the Q&A question shown on the main stage, if any. */
    var mainStageChat: MessagesItem? = null
    @JvmField
    var mainStageComment: CommentsItem? = null

    /** Plays the live stream; a pre-recorded video plays in the video view, whose controls open it full screen. */
    var player: SimpleExoPlayer? = null
    var fullScreenController: FullScreenMediaController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_session_detail)
        val item = intent.getSerializableExtra("AGENDA_ITEM_ITEM") as AgendaItemItem?
        val id = intent.getStringExtra("AgendaId").orEmpty()
        findViewById<TextView>(R.id.tvSessionNameToolbar).text = item?.name
        val videoType = intent.getStringExtra("SESSION_VIDEO_TYPE")
        val videoPath = intent.getStringExtra("SESSION_VIDEO_ID").orEmpty()
        if (videoType == SessionLiveStreamVideoType.M3U8.toString()) {
            player = SimpleExoPlayer.Builder(this).build().apply {
                setMediaItem(MediaItem.fromUri(videoPath))
                prepare()
                playWhenReady = true
            }
        } else if (videoType == SessionLiveStreamVideoType.PRE_RECORD.toString()) {
            val videoView = findViewById<VideoView>(R.id.videoView).apply { visibility = View.VISIBLE }
            fullScreenController = FullScreenMediaController(this, videoView, null, videoPath, javaClass.simpleName, sessionType = videoType)
            videoView.setVideoPath(videoPath)
            videoView.setMediaController(fullScreenController)
            fullScreenController?.setAnchorView(videoView)
            videoView.start()
        }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.frmPanel, FragmentTarget.newInstance(javaClass.simpleName, id, item?.name, item?.bravano?.firstOrNull()?.id, 0))
                .add(R.id.frmChat, LoungeChatFragment.newInstance("session", id, item?.name))
                .add(R.id.frmScreen, ScreenFragmentTarget())
                .add(R.id.frmQna, InjectableActivity.newInstance(javaClass.simpleName, "SESSION", id))
                .add(R.id.frmPolls, ReceptionScreen.newInstance("SESSION", id, item?.name))
                .commit()
        }
    }

    override fun onDestroy() {
        player?.release()
        super.onDestroy()
    }
}
