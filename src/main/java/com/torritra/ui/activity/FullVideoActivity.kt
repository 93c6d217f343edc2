package com.torritra.ui.activity

import android.view.View
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.exoplayer2.Player

/** The full-screen video player, with the members the shared click handlers use; its screen is the player area's. */
abstract class FullVideoActivity : AppCompatActivity() {
    abstract val binding: Binding?
    abstract val player: Player?
    abstract val playbackPosition: Long

    /** Where the video view resumes, in milliseconds. */
    abstract val seekPosition: Int

    interface Binding {
        val rlHeader: View
        val rlBottom: View
        val imgPlay: View
        val imgThumbnail: View
        val videoView: VideoView?
    }
}
