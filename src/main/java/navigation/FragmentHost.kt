package navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.torritra.common.AppFragmentState

/**
 * Shows a screen's pages by state, one at a time, in the activity's container [containerId]. The page of
 * each state is the fragment its area puts in [pages].
 */
open class FragmentHost(private val activity: FragmentActivity, private val containerId: Int) {
    open fun getCurrentFragment(): Fragment? = activity.supportFragmentManager.findFragmentById(containerId)

    /** Replaces the shown page by the one of [state], with [bundle] as its arguments; Back returns if [addToBackStack]. */
    open fun navigate(state: AppFragmentState, bundle: Bundle?, addToBackStack: Boolean) {
        val page = pages[state]?.invoke() ?: return
        page.arguments = bundle
        val transaction = activity.supportFragmentManager.beginTransaction().replace(containerId, page, state.name)
        if (addToBackStack) transaction.addToBackStack(state.name)
        transaction.commit()
    }

    companion object {
        /** The page fragment of each state. */
        @JvmField
        val pages = HashMap<AppFragmentState, () -> Fragment>()
    }
}
