/*
 * Shows the privacy settings page. It inflates the layout, binds its opt-out, legal and terms
 * views, and then asks the view model for the web settings. The answer is handed to
 * ResponseObserver with this fragment. The binding, legalFlag and both links are public members.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.observers.ResponseObserver
import com.torritra.agchemsummit2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.profile.WebSettings
import com.torritra.viewmodels.profile.ProfileSectionsViewModel

/** The privacy (GDPR) settings page: its opt-outs and legal links as the web settings give them (kind 15). */
class GdprFragment : Fragment() {
    private val viewModel: ProfileSectionsViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }
    /**
     * It is set before the observer is attached, so it exists when the answer is delivered.
     */
    lateinit var binding: Binding
    /** The isShowLegal value that shows the legal section. */
    val legalFlag: Int = 1
    /**
     * Both links stay empty until something assigns them.
     */
    var privacyLink: String = ""
    var termsLink: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_gdpr, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = Binding(view)
        viewModel.webSettingsResponse.observe(viewLifecycleOwner, ResponseObserver(this))
        // An empty WebSettings is sent as the payload of the request.
        viewModel.fetchWebSettings(Request(Payload(WebSettings())))
    }

    /**
     * Each id must exist in fragment_gdpr. A missing view fails the non-null property with a
     * NullPointerException while binding.
     */
    class Binding(v: View) {
        val optOutGroup: View = v.findViewById(R.id.optOutGroup)
        val optOutLayout: View = v.findViewById(R.id.optOutLayout)
        val legalGroup: View = v.findViewById(R.id.legalGroup)
        val legalLayout: View = v.findViewById(R.id.legalLayout)
        val optOutTitle: View = v.findViewById(R.id.optOutTitle)
        val meetingLabel: View = v.findViewById(R.id.meetingLabel)
        val attendeeLabel: View = v.findViewById(R.id.attendeeLabel)
        val termsGroup: View = v.findViewById(R.id.termsGroup)
        val termsLabel: View = v.findViewById(R.id.termsLabel)
        val privacyLabel: View = v.findViewById(R.id.privacyLabel)
        val optOutChat: CompoundButton = v.findViewById(R.id.optOutChat)
        val optOutMeeting: CompoundButton = v.findViewById(R.id.optOutMeeting)
        val optOutAttendee: CompoundButton = v.findViewById(R.id.optOutAttendee)
    }
}
