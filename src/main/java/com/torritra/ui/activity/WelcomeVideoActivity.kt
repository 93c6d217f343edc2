package com.torritra.ui.activity

import android.view.View
import android.view.animation.Animation
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import databinding.MessageListAdapter

/** The welcome video, with the members the shared click handlers use; its screen is the welcome video area's. */
abstract class WelcomeVideoActivity : AppCompatActivity() {
    abstract fun switchToBoothCentral()

    /** Whether the video may be skipped yet, and the step after it. */
    abstract val isSkipEnabled: Boolean

    abstract fun navigateNext()

    lateinit var binding: MessageListAdapter

    /** Plays when the player's controls hide. */
    lateinit var hideAnimation: Animation

    /** Whether the next live clip found may start; cleared once one starts. */
    abstract var nextClipAllowed: Boolean
    abstract var videoHeight: Int

    /** The web player's seek state; 2 while the user drags the seek bar. */
    abstract var seekState: Int

    /** The clip's length, as the web player reported it. */
    abstract val duration: Any?

    /** The number [value] stands for, or null when it is none. */
    abstract fun convertValue(value: String): Float?

    /** Shows [seconds] of the clip as a time in [seekTime]. */
    abstract fun showSeekTime(seconds: Int, seekTime: TextView)

    /** Opens the clip at [url] in the web player in place of the content. */
    class PlayClipRunnable(val activity: WelcomeVideoActivity, val url: String) : Runnable {
        override fun run() {
            activity.binding.contentLayout.visibility = View.GONE
            activity.binding.playerLayout.visibility = View.VISIBLE
            activity.binding.webView.loadUrl(url)
        }
    }
}
