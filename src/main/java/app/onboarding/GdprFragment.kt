package app.onboarding

import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.Fragment

/** The privacy (GDPR) settings page, with the members the shared observers use. */
abstract class GdprFragment : Fragment() {
    abstract val binding: Binding
    abstract val legalFlag: Int
    abstract var privacyLink: String
    abstract var termsLink: String

    interface Binding {
        val optOutGroup: View
        val optOutLayout: View
        val legalGroup: View
        val legalLayout: View
        val optOutTitle: View
        val meetingLabel: View
        val attendeeLabel: View
        val termsGroup: View
        val termsLabel: View
        val privacyLabel: View
        val optOutChat: CompoundButton
        val optOutMeeting: CompoundButton
        val optOutAttendee: CompoundButton
    }
}
