/*
 * Builds an intent for the app-details settings action, using a package URI for this app, and
 * starts it from the profile fragment. Cancelling does nothing.
 */
package app.onboarding

import android.net.Uri
import app.callbacks.IntentFactory
import app.dialog.AlertDialogClickCallback

class PermissionSettingsCallback(private val fragment: ProfileEditFragment) : AlertDialogClickCallback {
        override fun onPositiveClick() {
            val i = IntentFactory.createAction("android.settings.APPLICATION_DETAILS_SETTINGS")
            i.setData(Uri.fromParts("package", fragment.requireActivity().getPackageName(), null))
            fragment.startActivity(i)
        }

        override fun onNegativeClick() {

        }

    }
