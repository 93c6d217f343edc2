package com.torritra.ui.activity

import android.os.Bundle
import android.view.SurfaceView
import android.view.View
import android.widget.VideoView
import base.InjectedActivity
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.ViewClickListener
import com.google.android.exoplayer2.ui.ScreenClickListener
import com.torritra.agchemsummit2022.R
import com.torritra.customview.FullScreenMediaController

/**
 * The full-screen video player, opened by a video's full-screen button with the video and where it was.
 * A video on its own plays in the video view from its play button; a session's video (it comes with
 * the session's agenda) plays in the player and resumes on a tap.
 */
class FullVideoActivity : InjectedActivity() {
    var binding: Binding? = null
    var player: Player? = null
    var playbackPosition: Long = 0

    /** Where the video view resumes, in milliseconds. */
    var seekPosition: Int = 0
    var fullScreenController: FullScreenMediaController? = null

    interface Binding {
        val rlHeader: View
        val rlBottom: View
        val imgPlay: View
        val imgThumbnail: View
        val videoView: VideoView?
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_full_video)
        val views = object : Binding {
            override val rlHeader: View = findViewById(R.id.rlHeader)
            override val rlBottom: View = findViewById(R.id.rlBottom)
            override val imgPlay: View = findViewById(R.id.imgPlay)
            override val imgThumbnail: View = findViewById(R.id.imgThumbnail)
            override val videoView: VideoView? = findViewById(R.id.videoView)
        }
        binding = views
        val videoView = views.videoView!!
        val videoPath = intent.getStringExtra("videoPath")
        val cameFrom = intent.getStringExtra("camefrom") ?: ""
        seekPosition = intent.getIntExtra("videoDuration", 0)
        if (cameFrom.isEmpty()) {
            val controller = FullScreenMediaController(this, videoView, intent.getStringExtra("FULL_SCREEN_IND"), videoPath)
            fullScreenController = controller
            videoView.setVideoPath(videoPath)
            videoView.setMediaController(controller)
            controller.setAnchorView(videoView)
            views.imgPlay.setOnClickListener(ViewClickListener(this))
        } else {
            listOf(videoView, views.imgPlay, views.imgThumbnail).forEach { it.visibility = View.GONE }
            listOf(views.rlHeader, views.rlBottom).forEach { it.visibility = View.VISIBLE }
            val surface = findViewById<SurfaceView>(R.id.playerSurface)
            surface.visibility = View.VISIBLE
            surface.setOnClickListener(ScreenClickListener(this))
            playbackPosition = seekPosition.toLong()
            player = SimpleExoPlayer.Builder(this).build().apply {
                setVideoSurfaceView(surface)
                setMediaItem(MediaItem.fromUri(videoPath ?: ""))
                prepare()
            }
        }
    }

    /** The player stops where it is, to resume there on the next tap. */
    override fun onPause() {
        super.onPause()
        player?.let {
            playbackPosition = it.currentPosition
            it.playWhenReady = false
            binding?.rlHeader?.visibility = View.VISIBLE
            binding?.rlBottom?.visibility = View.VISIBLE
        }
    }

    override fun onDestroy() {
        player?.release()
        super.onDestroy()
    }
}
