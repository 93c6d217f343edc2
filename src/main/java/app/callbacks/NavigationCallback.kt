/*
 * Handles the reception sheet's events for a navigation screen. Closing dismisses the activity's
 * bottom sheet and finishes the activity. Picking an item first broadcasts a request for a
 * picture-in-picture player to finish, then shows the user details for that position.
 */
package app.callbacks

import android.content.Intent
import android.os.Build
import app.reception.ReceptionSheet
import com.torritra.models.user.LoggedInUserDetails
import com.torritra.ui.activity.ViewAllNavigationActivity

class NavigationCallback(
    val activity: ViewAllNavigationActivity,
    val userDetailsById: HashMap<Int, LoggedInUserDetails>
) : ReceptionSheet.Callback {
    override fun onCloseRequested() {
        // When no dialog exists the dismiss is skipped, but the activity still finishes.
        activity.bottomSheetDialog?.dismiss()
        activity.finish()
    }

    override fun onItemSelected(position: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Ask a running picture-in-picture player to close
            val intent = Intent()
            intent.action = "pip_video_control"
            intent.putExtra("control_type", "FINISH_PIP")
            activity.sendBroadcast(intent)
        }

        activity.showUserDetails(position, userDetailsById, activity)
    }
}
