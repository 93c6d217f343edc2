/*
 * Builds a vertical layout with an EditText on top and a counter TextView under it, aligned to the
 * end. A TextWatcher sets the counter to the text's length after each edit. setText goes through
 * the same field, so the watcher also updates the counter for text set from code. Callers reach
 * the inner field through getEditTextView.
 */
package com.torritra.customview

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

/** An input field with the count of its characters shown under it, at the end. */
class CustomEditTextWithCounter @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val editText = EditText(context)
    private val counter = TextView(context)

    init {
        orientation = VERTICAL
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(counter, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { gravity = Gravity.END })
        // Starts at zero to match the field, which is empty before any edit.
        counter.text = "0"
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A null Editable counts as 0 characters; typing "abc" shows 3.
                counter.text = (s?.length ?: 0).toString()
            }
        })
    }

    fun setText(text: String?) {
        editText.setText(text)
    }

    fun getEditTextView(): EditText? = editText
}
