package app.chat

import androidx.core.os.bundleOf
import app.exhibitor.ExhibitorFormFragment
import com.torritra.common.AppFragmentState
import com.torritra.ui.activity.exhibitorcentral.ExhibitorCentralActivity

/** Run once a booth form is saved: central opens on page 1, as after the booth's other saves. */
class FormSubmittedRunnable(private val fragment: ExhibitorFormFragment) : Runnable {
    override fun run() {
        (fragment.activity as? ExhibitorCentralActivity)?.fragmentHost?.navigate(
            AppFragmentState.EXHIBITOR_CENTRAL, bundleOf("EC_NAVIGATION_PAGE" to 1), false)
    }
}
