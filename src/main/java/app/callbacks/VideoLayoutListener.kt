/*
 * Records the video container's height once: on the first global layout it unregisters itself,
 * then stores the height on the activity.
 */
package app.callbacks

import android.view.ViewTreeObserver
import com.torritra.ui.activity.WelcomeVideoActivity

class VideoLayoutListener(val activity: WelcomeVideoActivity) :
    ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val videoViewTree = activity.binding.videoContainer.viewTreeObserver!!
        videoViewTree.removeOnGlobalLayoutListener(this)
        activity.videoHeight = activity.binding.videoContainer.height
    }
}
