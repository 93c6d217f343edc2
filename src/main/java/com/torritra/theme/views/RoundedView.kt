/*
 * Clips the drawing of a FrameLayout's children to a rounded rectangle the size of the view, with
 * a separate radius for each corner. Setting any radius invalidates the view. Each dispatchDraw
 * then rebuilds the clip path from the current size and radii and applies it to the children only.
 */
package com.torritra.theme.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

/** A frame whose children are clipped to a rectangle with its own radius (px) at each corner. */
class RoundedView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * The setters invalidate, so the next draw uses the new radius; 0 leaves that corner square.
     */
    var topLeftCornerRadius = 0f
        set(value) { field = value; invalidate() }
    var topRightCornerRadius = 0f
        set(value) { field = value; invalidate() }
    var bottomLeftCornerRadius = 0f
        set(value) { field = value; invalidate() }
    var bottomRightCornerRadius = 0f
        set(value) { field = value; invalidate() }

    /**
     * One path is kept and reset on every draw rather than created anew.
     */
    private val clip = Path()

    override fun dispatchDraw(canvas: Canvas) {
        // Without the reset, the new rounded rectangle would be added on top of the previous
        // frame's shape.
        clip.reset()
        // The radii array takes x,y pairs clockwise from top-left, so bottom-right comes before
        // bottom-left; for example, top radii of 8 and bottom radii of 0 round only the top edge.
        clip.addRoundRect(
            RectF(0f, 0f, width.toFloat(), height.toFloat()),
            floatArrayOf(
                topLeftCornerRadius, topLeftCornerRadius, topRightCornerRadius, topRightCornerRadius,
                bottomRightCornerRadius, bottomRightCornerRadius, bottomLeftCornerRadius, bottomLeftCornerRadius
            ),
            Path.Direction.CW
        )
        // Restoring to this save count limits the clip to the children, so anything drawn on the
        // canvas after this call is not clipped.
        val saved = canvas.save()
        canvas.clipPath(clip)
        super.dispatchDraw(canvas)
        canvas.restoreToCount(saved)
    }
}
