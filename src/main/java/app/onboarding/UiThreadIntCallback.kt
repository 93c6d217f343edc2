/*
 * Passes an int to a UiUpdateRunnable run on the fragment activity's UI thread, dropping it when
 * no activity is attached.
 */
package app.onboarding

import app.callbacks.IntCallback
import app.ui.update.UiUpdateRunnable

class UiThreadIntCallback(private val fragment: ProfileEditFragment): IntCallback {

    override fun onIntValue(value: Int) {
        val activity = fragment.activity ?: return
        val runnable = UiUpdateRunnable(fragment, value)
        activity.runOnUiThread(runnable)
    }

}
