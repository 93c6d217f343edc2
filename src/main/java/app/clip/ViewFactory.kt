package app.clip

import android.content.Context
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat

/** Builds the input rows of forms made in code, as the profile's social links. */
object ViewFactory {
    /**
     * An input with [text] and [hint], its icon at the start, and the given top and bottom margins.
     * [widthPercent] is its share of the parent's width (100 fills it).
     */
    fun createEditText(context: Context, iconRes: Int, marginTop: Int, marginBottom: Int, text: String, hint: String,
                       maxLines: Int, singleLine: Boolean, enabled: Boolean, paddingDp: Float, widthPercent: Float): EditText {
        val padding = toPx(context, paddingDp)
        return EditText(context).apply {
            setText(text)
            this.hint = hint
            setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0)
            compoundDrawablePadding = padding
            setPadding(padding, padding, padding, padding)
            isSingleLine = singleLine
            this.maxLines = maxLines
            isEnabled = enabled
            val width = if (widthPercent >= 100f) ViewGroup.LayoutParams.MATCH_PARENT
            else (context.resources.displayMetrics.widthPixels * widthPercent / 100f).toInt()
            layoutParams = LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT).also {
                it.topMargin = marginTop
                it.bottomMargin = marginBottom
            }
        }
    }

    /** A line of [text] in the colour [colorRes], padded by [paddingDp]. */
    fun createTextView(context: Context, text: String, colorRes: Int, paddingDp: Float): TextView {
        val padding = toPx(context, paddingDp)
        return TextView(context).apply {
            this.text = text
            setTextColor(ContextCompat.getColor(context, colorRes))
            setPadding(padding, padding, padding, padding)
        }
    }

    private fun toPx(context: Context, dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()
}
