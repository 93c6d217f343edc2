/*
 * Turns the settings page's entries into navigation. Eight entries each swap a new settings
 * fragment into R.id.frmProfileContainer on the parent's back stack. Time format opens as a dialog
 * over the page, and change password starts its own activity.
 */
package app.settings

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.onboarding.GdprFragment
import app.onboarding.ChatMeetingOptOutFragment
import app.onboarding.WebSettingsFragment
import app.profile.AccountSettingsFragment
import app.profile.ContactSettingsFragment
import app.profile.NotificationSettingsFragment
import app.profile.PrivacySettingsFragment
import app.profile.TimezoneSettingsFragment
import app.reception.TimeFormatFragment
import com.torritra.agchemsummit2022.R
import com.torritra.ui.activity.forgotpassword.ChangePasswordActivity

/** The settings page; the shared observers use its name as the screen a change came from. Each entry opens its settings page. */
class SettingsFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_settings, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The map holds factories, so each tap creates a fresh page. Every id in it must exist in
        // this layout; otherwise findViewById returns null and setting the listener throws.
        mapOf(R.id.tvWebSettings to { WebSettingsFragment() }, R.id.tvGdpr to { GdprFragment() },
            R.id.tvPrivacy to { PrivacySettingsFragment() },
            R.id.tvNotifications to { NotificationSettingsFragment() },
            R.id.tvAccount to { AccountSettingsFragment() }, R.id.tvTimezoneSettings to { TimezoneSettingsFragment() },
            R.id.tvContactSettings to { ContactSettingsFragment() }, R.id.tvChatMeetings to { ChatMeetingOptOutFragment() }).forEach { (id, page) ->
            view.findViewById<View>(id).setOnClickListener {
                // The target is the parent's R.id.frmProfileContainer, not this fragment's id, so
                // the layout hosting this page must contain that container.
                parentFragmentManager.beginTransaction().replace(R.id.frmProfileContainer, page()).addToBackStack(null).commit()
            }
        }
        view.findViewById<View>(R.id.tvTimeFormat).setOnClickListener {
            TimeFormatFragment().show(parentFragmentManager, TimeFormatFragment::class.java.simpleName)
        }
        view.findViewById<View>(R.id.tvChangePassword).setOnClickListener {
            startActivity(Intent(requireContext(), ChangePasswordActivity::class.java))
        }
    }
}
