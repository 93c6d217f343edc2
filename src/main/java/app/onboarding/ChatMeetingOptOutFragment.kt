/*
 * Shows the chat and meeting opt-out check boxes and saves one of them at a time. Each click marks
 * its own button as loading. It then sends web settings that hold only that box's YES or NO, plus
 * the button's key. The view model's answer goes to ResponseObserver with this fragment. An error
 * releases every button and shows the message.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.observers.ResponseObserver
import app.utils.AppUtils
import com.torritra.agchemsummit2022.R
import com.torritra.customview.ProgressButton
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.profile.WebSettings
import com.torritra.viewmodels.profile.ProfileSectionsViewModel

/** The chat and meeting opt-outs, each saved with its own progress button; the answer names the button to release (kind 16). */
class ChatMeetingOptOutFragment : Fragment() {
    private val viewModel: ProfileSectionsViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }
    /**
     * Keys "CHAT" and "MEETING" map to their save buttons, and the same key is sent as the
     * progress button. It is set in onViewCreated, and reading it earlier throws.
     */
    private lateinit var buttons: Map<String, ProgressButton>

    /**
     * A null or unknown name matches no key, so nothing changes.
     */
    fun setProgress(progressButton: String?, isLoading: Boolean) {
        buttons[progressButton]?.setLoading(isLoading)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_progress_settings, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val chat = view.findViewById<CheckBox>(R.id.cbOptOutChat)
        val meeting = view.findViewById<CheckBox>(R.id.cbOptOutMeeting)
        buttons = mapOf("CHAT" to view.findViewById(R.id.btnSaveChat), "MEETING" to view.findViewById(R.id.btnSaveMeeting))
        viewModel.webSettingsCommonResponse.observe(viewLifecycleOwner, ResponseObserver(this))
        viewModel.error.observe(viewLifecycleOwner) {
            // The error does not name the failed save, so every button stops loading.
            buttons.keys.forEach { name -> setProgress(name, false) }
            AppUtils.showError(requireActivity(), it, "")
        }
        buttons.forEach { (name, button) ->
            button.setOnClickListener {
                setProgress(name, true)
                val flag = { box: CheckBox -> if (box.isChecked) "YES" else "NO" }
                val settings = WebSettings().apply {
                    // Only the clicked setting gets a value: CHAT with its box checked gives
                    // setOptOut(null, "YES", null).
                    setOptOut(null, if (name == "CHAT") flag(chat) else null, if (name == "MEETING") flag(meeting) else null)
                    setProgressButton(name)
                }
                viewModel.saveSettings(Request(Payload(settings)))
            }
        }
    }
}
