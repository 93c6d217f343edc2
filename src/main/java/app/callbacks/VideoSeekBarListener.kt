/*
 * Turns user drags on a seek bar into seeks in the web player. Progress is read as a percentage of
 * the activity's duration, the seek time label is updated, and a JavaScript seek call runs in the
 * web view.
 */
package app.callbacks

import android.widget.SeekBar
import android.widget.TextView
import com.torritra.agchemsummit2022.R
import com.torritra.ui.activity.WelcomeVideoActivity

class VideoSeekBarListener(val activity: WelcomeVideoActivity) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // isPressed keeps progress changes made by code, such as playback updates, from issuing
        // seeks.
        if (seekBar.isPressed) {
            activity.seekState = 2
            val value1 = activity.convertValue(activity.duration.toString())
            // Seek position is the progress percentage applied to the duration
            val x: Float? = if (value1 == null) {
                null
            } else {
                val duration = value1.toFloat()
                val value2 = activity.convertValue(progress.toString())
                (value2?.toFloat()?.div(100))!! * duration
            }

            if (x != null) {
                val seekTime = activity.findViewById<TextView>(R.id.seekTime)
                // The label gets the position truncated to an Int, while the seek call receives
                // the Float.
                activity.showSeekTime(x.toInt(), seekTime)
            }

            activity.binding.webView.loadUrl("javascript:seek($x);")
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
