/*
 * Reports height changes of a view on each global layout pass: true to the callback when it
 * shrank, false when it grew, and nothing when it stayed the same.
 */
package app.callbacks

import android.view.View
import android.view.ViewTreeObserver
import app.listeners.VisibilityCallback

class HeightChangeListener(
        val view: View,
        val callback: VisibilityCallback
) : ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Zero means no baseline yet, so that pass only stores the height; e.g. 0→800 reports nothing,
     * then 800→500 reports true.
     */
    var previousHeight = 0

    override fun onGlobalLayout() {
        val nextHeight = view.height
        // Report whether the view shrank or grew since the previous layout pass
        if (previousHeight != 0) {
            if (previousHeight > nextHeight) {
                callback.onVisibilityChanged(true)
            } else if (previousHeight < nextHeight) {
                callback.onVisibilityChanged(false)
            }
        }
        previousHeight = nextHeight
    }
}
