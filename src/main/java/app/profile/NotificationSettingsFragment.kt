/*
 * Builds the notification settings screen from a web settings request sent with an empty
 * WebSettings payload each time the view is created. The web settings answer and the profile
 * update answer are observed first, both on the view lifecycle. Toggling the main switch sends
 * notificationSetting as "YES" or "NO" at once; there is no save button. saveSetting stores the
 * same string locally under NOTIFICATION_SETTING. The binding gathers the main switch, the desktop
 * and email checkboxes, two disable switches and the email section's container.
 */
package app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.chat.ResponseObserver
import app.observers.ResponseObserver2
import app.utils.AppPreferences
import com.torritra.agchemsummit2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.profile.WebSettings
import com.torritra.viewmodels.profile.ProfileSectionsViewModel

/** The desktop and email notification settings, built from the web settings (ResponseObserver2 kind 12); the switch is sent and then kept (kind 22). */
class NotificationSettingsFragment : Fragment() {
    private val viewModel: ProfileSectionsViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }
    lateinit var binding: Binding
    /**
     * Belongs to the fragment rather than the view, so it starts empty and keeps its contents when
     * the view is recreated.
     */
    val emailSettingIds = mutableListOf<Int>()

    /** Saves the notifications switch, "YES" or "NO". */
    fun saveSetting(value: String) {
        // If getInstance gives null, the safe call skips the write and nothing is stored.
        AppPreferences.getInstance(requireContext())?.putString("NOTIFICATION_SETTING", value)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_notification_settings, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = Binding(view)
        viewModel.webSettingsResponse.observe(viewLifecycleOwner, ResponseObserver2(this))
        viewModel.commonUpdateResponse.observe(viewLifecycleOwner, ResponseObserver(this))
        // Any change of checked state fires this, including one made from code, and each change
        // sends its own profile update.
        binding.notificationSwitch.setOnCheckedChangeListener { _, checked ->
            viewModel.updateProfile(Request(Payload<Any>(mapOf("notificationSetting" to if (checked) "YES" else "NO"))))
        }
        // Runs on every view creation, so returning to this screen fetches the settings again.
        viewModel.fetchWebSettings(Request(Payload(WebSettings())))
    }

    /**
     * Holds the main switch, nine desktop and four email checkboxes, the desktop and email disable
     * switches, and the email settings container.
     */
    class Binding(v: View) {
        val notificationSwitch: CompoundButton = v.findViewById(R.id.notificationSwitch)
        val cbDesktopPushFromOrganiser: CompoundButton = v.findViewById(R.id.cbDesktopPushFromOrganiser)
        val cbDesktopNewPostActivity: CompoundButton = v.findViewById(R.id.cbDesktopNewPostActivity)
        val cbDesktopNewProfileView: CompoundButton = v.findViewById(R.id.cbDesktopNewProfileView)
        val cbDesktopNewChat: CompoundButton = v.findViewById(R.id.cbDesktopNewChat)
        val cbDesktopNewMeeting: CompoundButton = v.findViewById(R.id.cbDesktopNewMeeting)
        val cbDesktopNewPost: CompoundButton = v.findViewById(R.id.cbDesktopNewPost)
        val cbDesktopNewPoll: CompoundButton = v.findViewById(R.id.cbDesktopNewPoll)
        val cbDesktopScheduleReminder: CompoundButton = v.findViewById(R.id.cbDesktopScheduleReminder)
        val cbDesktopMentions: CompoundButton = v.findViewById(R.id.cbDesktopMentions)
        val cbEmailNewProfileView: CompoundButton = v.findViewById(R.id.cbEmailNewProfileView)
        val cbEmailNewChat: CompoundButton = v.findViewById(R.id.cbEmailNewChat)
        val cbEmailNewMeeting: CompoundButton = v.findViewById(R.id.cbEmailNewMeeting)
        val cbEmailMentions: CompoundButton = v.findViewById(R.id.cbEmailMentions)
        val switchDesktopDisabled: CompoundButton = v.findViewById(R.id.switchDesktopDisabled)
        val switchEmailDisabled: CompoundButton = v.findViewById(R.id.switchEmailDisabled)
        val layoutEmailSettings: View = v.findViewById(R.id.layoutEmailSettings)
    }
}
