package com.torritra.theme.views

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat

/** A text view for HTML message text in which each "@name" of a mentioned person can be tapped. */
class MentionTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    /** A person mentioned in a message. */
    class MentionItem(val id: String? = null, val name: String? = null)

    interface OnMentionClickListener {
        fun onMentionClick(item: MentionItem)
    }

    private var mentionColor: Int = currentTextColor
    private var mentionClickListener: OnMentionClickListener? = null

    fun setLinkColor(color: Int) {
        mentionColor = color
        invalidate()
    }

    fun setOnMentionClickListener(listener: OnMentionClickListener?) {
        mentionClickListener = listener
    }

    /**
     * Shows the HTML [text] with each "@name" of [mentions] tappable in the link colour; [highlighted]
     * text (a message on the main stage) keeps the text colour and shows the mentions in bold.
     */
    fun setMentionText(mentions: List<MentionItem>?, text: String, highlighted: Boolean) {
        val spannable = SpannableStringBuilder(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY).trim())
        mentions.orEmpty().forEach { item ->
            val label = "@" + (item.name ?: return@forEach)
            var start = spannable.indexOf(label)
            while (start >= 0) {
                spannable.setSpan(MentionSpan(item, highlighted), start, start + label.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                start = spannable.indexOf(label, start + label.length)
            }
        }
        movementMethod = LinkMovementMethod.getInstance()
        setText(spannable)
    }

    private inner class MentionSpan(private val item: MentionItem, private val highlighted: Boolean) : ClickableSpan() {
        override fun onClick(widget: View) {
            mentionClickListener?.onMentionClick(item)
        }

        override fun updateDrawState(paint: TextPaint) {
            paint.color = if (highlighted) currentTextColor else mentionColor
            paint.isUnderlineText = false
            if (highlighted) paint.typeface = Typeface.DEFAULT_BOLD
        }
    }
}
