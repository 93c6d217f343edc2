package app.utils

import android.graphics.drawable.GradientDrawable

object GradientBackground {
    /** A rounded shape of the colour with a stroke; shape is a GradientDrawable shape constant. */
    @JvmStatic
    fun create(color: Int, radius: Float, shape: Int, strokeColor: Int, strokeWidth: Int): GradientDrawable =
        GradientDrawable().apply {
            this.shape = shape
            cornerRadius = radius
            setColor(color)
            setStroke(strokeWidth, strokeColor)
        }
}
