/*
 * Shows, in the title counter, 30 minus the title input's current length after each text change;
 * the before and after callbacks do nothing.
 */
package app.chat

import android.text.Editable
import android.text.TextWatcher
import app.utils.AppUtils

class TitleCounterWatcher(val owner: PollFormFragment) : TextWatcher {

    override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {

        // remaining characters out of 30
        val i: Int = 30 - owner.binding.titleInput.length()
        // For example, 25 typed characters show 5.
        owner.binding.titleCounter.text = AppUtils.formatNumber(i)
    }

    override fun afterTextChanged(editable: Editable) {

    }
}
