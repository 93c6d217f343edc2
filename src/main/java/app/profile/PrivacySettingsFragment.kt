/*
 * Shows three opt-out checkboxes and a save button in the activity_profile_sections layout. A tap
 * sets the button loading and sends a profile update. Its payload is a WebSettings filled through
 * setOptOut with "YES" or "NO" per box. The answer and the errors go to separate shared observers,
 * registered for the view's lifetime.
 */
package app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.chat.ResponseObserver
import app.observers.ResponseObserver2
import com.torritra.agchemsummit2022.R
import com.torritra.customview.ProgressButton
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.profile.WebSettings
import com.torritra.viewmodels.profile.ProfileSectionsViewModel

/** The privacy settings page: the opt-outs saved with the profile; the answer (kind 24) and errors (ResponseObserver2 kind 13) are shown. */
class PrivacySettingsFragment : Fragment() {
    private val viewModel: ProfileSectionsViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }
    lateinit var fragmentLayoutBinding: Binding

    fun setButtonLoading(button: ProgressButton?, isLoading: Boolean) {
        button?.setLoading(isLoading)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.activity_profile_sections, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        fragmentLayoutBinding = Binding(view)
        // The boxes are found once per view in the order attendee, chat, meeting. flags keeps that
        // order, so flags[0] to flags[2] reach setOptOut as attendee, chat and meeting.
        val boxes = listOf(R.id.cbOptOutAttendee, R.id.cbOptOutChat, R.id.cbOptOutMeeting).map { view.findViewById<CheckBox>(it) }
        viewModel.commonUpdateResponse.observe(viewLifecycleOwner, ResponseObserver(this))
        viewModel.error.observe(viewLifecycleOwner, ResponseObserver2(this))
        fragmentLayoutBinding.saveButton.setOnClickListener {
            setButtonLoading(fragmentLayoutBinding.saveButton, true)
            // Read at tap time, so the sent flags are the boxes' current states, not those at view
            // creation.
            val flags = boxes.map { if (it.isChecked) "YES" else "NO" }
            viewModel.updateProfile(Request(Payload<Any>(WebSettings().apply { setOptOut(flags[0], flags[1], flags[2]) })))
        }
    }

    class Binding(v: View) {
        val saveButton: ProgressButton = v.findViewById(R.id.btnSave)
    }
}
