package app.profile

import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.Fragment

/** The desktop and email notification settings, with the members the shared observers use. */
abstract class NotificationSettingsFragment : Fragment() {
    abstract val binding: Binding
    abstract val emailSettingIds: MutableList<Int>

    /** Saves the notifications switch, "YES" or "NO". */
    abstract fun saveSetting(value: String)

    interface Binding {
        val notificationSwitch: CompoundButton
        val cbDesktopPushFromOrganiser: CompoundButton
        val cbDesktopNewPostActivity: CompoundButton
        val cbDesktopNewProfileView: CompoundButton
        val cbDesktopNewChat: CompoundButton
        val cbDesktopNewMeeting: CompoundButton
        val cbDesktopNewPost: CompoundButton
        val cbDesktopNewPoll: CompoundButton
        val cbDesktopScheduleReminder: CompoundButton
        val cbDesktopMentions: CompoundButton
        val cbEmailNewProfileView: CompoundButton
        val cbEmailNewChat: CompoundButton
        val cbEmailNewMeeting: CompoundButton
        val cbEmailMentions: CompoundButton
        val switchDesktopDisabled: CompoundButton
        val switchEmailDisabled: CompoundButton
        val layoutEmailSettings: View
    }
}
