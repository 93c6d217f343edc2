package app.clip

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF

class RoundedClipBorder(var radius: Float, color: Int, strokeWidth: Float) {
    /**
     * Never filled here; callers must add the rounded shape before calling clipAndDraw.
     */
    val clipPath = Path()

    // Bounds of the stroked border; must be assigned before clipAndDraw draws a border.
    lateinit var rectF: RectF
    var strokePaint: Paint? = null
    init {
        // A zero or negative width leaves strokePaint null, so clipAndDraw only clips and draws no
        // border.
        strokePaint = if (strokeWidth <= 0) {
            null
        } else {
            Paint().apply {
                style = Paint.Style.STROKE
                isAntiAlias = true
                this.color = color
                this.strokeWidth = strokeWidth
            }
        }
    }

    fun clipAndDraw(canvas: Canvas, block: (canvas: Canvas) -> Unit) {
        // Saving first lets restoreToCount undo the clip, so later drawing on this canvas is not
        // clipped.
        val count = canvas.save()
        canvas.clipPath(clipPath)
        block(canvas)
        // The border is drawn after block and while the clip is still active, so it paints over
        // the clipped content.
        strokePaint?.let {
            canvas.drawRoundRect(rectF, radius, radius, it)
        }
        canvas.restoreToCount(count)
    }
}
