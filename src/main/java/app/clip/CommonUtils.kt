/*
 * Hides the soft keyboard for an activity.
 */
package app.clip

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

object CommonUtils {
    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        // With no focused view there is no window token, so nothing happens.
        val view = activity.currentFocus ?: return
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
    }
}
