package com.torritra.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.webkit.JavascriptInterface
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.callbacks.ControlsAnimationRunnable
import app.callbacks.ShowContentRunnable
import app.callbacks.NextClipRequest
import app.callbacks.VideoLayoutListener
import app.callbacks.VideoSeekBarListener
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.DiskBasedCache
import com.android.volley.toolbox.HurlStack
import com.google.android.exoplayer2.ui.ViewClickListener
import com.google.android.exoplayer2.ui.ScreenClickListener
import com.torritra.agchemsummit2022.R
import com.torritra.di.Store
import com.torritra.ui.activity.main.MainActivity
import databinding.ActivityWelcomeVideoBinding

/**
 * The welcome video, shown on the way into the event: it polls the server for the next live clip
 * (NextClipRequest, over Volley) and plays it in the web player, or shows its content when there is
 * none. The controls hide by themselves; skip opens the event, booth central its exhibitors.
 */
class WelcomeVideoActivity : AppCompatActivity() {
    lateinit var binding: ActivityWelcomeVideoBinding

    /** Plays when the player's controls hide. */
    lateinit var hideAnimation: Animation

    /** Whether the next live clip found may start; cleared once one starts. */
    var nextClipAllowed = true
    var videoHeight = 0

    /** The web player's seek state; 2 while the user drags the seek bar. */
    var seekState = 0

    /** The clip's length in seconds, as the web player reported it. */
    var duration: Any? = null

    private lateinit var queue: RequestQueue
    private val handler = Handler(Looper.getMainLooper())
    private val poll = object : Runnable {
        override fun run() {
            if (!nextClipAllowed) return
            queue.add(NextClipRequest(this@WelcomeVideoActivity, Store.apiBaseUrl + "clips/next", Response.Listener { },
                Response.ErrorListener { ShowContentRunnable(this@WelcomeVideoActivity, 0).run() }))
            handler.postDelayed(this, POLL_MILLIS)
        }
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWelcomeVideoBinding(null, layoutInflater.inflate(R.layout.activity_welcome_video, null))
        setContentView(binding.root)
        hideAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.addJavascriptInterface(this, "Android")
        binding.videoContainer.viewTreeObserver.addOnGlobalLayoutListener(VideoLayoutListener(this))
        binding.videoContainer.setOnClickListener { showControls() }
        findViewById<SeekBar>(R.id.seekBar).setOnSeekBarChangeListener(VideoSeekBarListener(this))
        findViewById<View>(R.id.btnSkip).setOnClickListener(ViewClickListener(this))
        findViewById<View>(R.id.btnBoothCentral).setOnClickListener(ScreenClickListener(this))
        queue = RequestQueue(DiskBasedCache(cacheDir), BasicNetwork(HurlStack())).apply { start() }
        poll.run()
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        queue.stop()
        super.onDestroy()
    }

    /** The web player reports the clip's length, in seconds. */
    @JavascriptInterface
    fun onDuration(seconds: String) {
        duration = seconds
    }

    /** Shows the controls; they hide again after a while (ControlsAnimationRunnable kind 0). */
    fun showControls() {
        binding.controlsLayout.visibility = View.VISIBLE
        handler.postDelayed(ControlsAnimationRunnable(this, 0), HIDE_MILLIS)
    }

    /** The exhibitors' section of the event. */
    fun switchToBoothCentral() {
        startActivity(Intent(this, MainActivity::class.java).putExtra("FRAGMENT_TO_SHOW", "VIRTUAL_BOOTH"))
        finish()
    }

    /** Whether the video may be skipped yet: once the server's answer shows the player or the content. */
    val isSkipEnabled: Boolean
        get() = binding.playerLayout.visibility == View.VISIBLE || binding.contentLayout.visibility == View.VISIBLE

    /** The event. */
    fun navigateNext() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    /** The number [value] stands for, or null when it is none. */
    fun convertValue(value: String): Float? = value.toFloatOrNull()

    /** Shows [seconds] of the clip as a time in [seekTime]. */
    fun showSeekTime(seconds: Int, seekTime: TextView) {
        seekTime.text = "%d:%02d".format(seconds / 60, seconds % 60)
    }

    /** Opens the clip at [url] in the web player in place of the content. */
    class PlayClipRunnable(val activity: WelcomeVideoActivity, val url: String) : Runnable {
        override fun run() {
            activity.binding.contentLayout.visibility = View.GONE
            activity.binding.playerLayout.visibility = View.VISIBLE
            activity.binding.webView.loadUrl(url)
            activity.showControls()
        }
    }

    companion object {
        const val POLL_MILLIS = 10_000L
        const val HIDE_MILLIS = 3_000L
    }
}
