/*
 * Plays the product video from the "videoLink" extra in an ExoPlayer, drawing on the screen's
 * surface. Playback starts as soon as the player is prepared. toggleFullScreen switches between
 * landscape and portrait and swaps the two full-screen buttons. finishVideo stops playback and
 * closes the screen, and onDestroy releases the player.
 */
package com.torritra.ui.activity.exhibitorcentral

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.SurfaceView
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.ViewClickListener
import com.google.android.exoplayer2.ui.ScreenClickListener
import com.torritra.agchemsummit2022.R

/** A product's video (extra "videoLink"), played on open; full screen turns it sideways, close stops it. */
class ProductVideoActivity : AppCompatActivity() {
    var player: SimpleExoPlayer? = null
    /**
     * When false, the screen is portrait and the enter-full-screen button shows.
     */
    var isFullScreen = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_video)
        player = SimpleExoPlayer.Builder(this).build().apply {
            setVideoSurfaceView(findViewById<SurfaceView>(R.id.playerSurface))
            // A missing extra gives an empty URI rather than null.
            setMediaItem(MediaItem.fromUri(intent.getStringExtra("videoLink") ?: ""))
            // Setting this before prepare makes playback begin as soon as the media is ready.
            playWhenReady = true
            prepare()
        }
        findViewById<View>(R.id.imgFullScreen).setOnClickListener { toggleFullScreen() }
        findViewById<View>(R.id.imgExitFullScreen).setOnClickListener(ScreenClickListener(this))
        findViewById<View>(R.id.imgClose).setOnClickListener(ViewClickListener(this))
    }

    fun toggleFullScreen() {
        // For example, the first tap turns false into true: landscape, enter button gone, exit
        // button shown. A second tap turns all three back.
        isFullScreen = !isFullScreen
        requestedOrientation = if (isFullScreen) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        findViewById<View>(R.id.imgFullScreen).visibility = if (isFullScreen) View.GONE else View.VISIBLE
        findViewById<View>(R.id.imgExitFullScreen).visibility = if (isFullScreen) View.VISIBLE else View.GONE
    }

    /** Stops the video and closes the screen. */
    fun finishVideo() {
        // Stopping first halts playback at once, before onDestroy releases the player.
        player?.stop()
        finish()
    }

    override fun onDestroy() {
        // Releasing here frees the player however the screen closes.
        player?.release()
        super.onDestroy()
    }
}
