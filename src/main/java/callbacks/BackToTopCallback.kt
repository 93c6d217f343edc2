package callbacks

import android.view.View
import androidx.activity.OnBackPressedCallback
import app.reception.ActionRunnable

/**
 * Back press handler of a scrolled page: the first back press scrolls [view] to its top, then the
 * callback switches itself off (posted), so the next back press leaves the page.
 */
class BackToTopCallback(private val view: View) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        view.scrollTo(0, 0)
        view.post(ActionRunnable(this))
    }
}
