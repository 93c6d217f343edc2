/*
 * Shows three opt-out checkboxes filled from the fetched web settings and sends them back on save.
 * The order of boxes matches both the order in which the flags are read and the argument order of
 * setOptOut, so these three orders must change together. Settings are fetched only after every
 * observer is registered.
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

/** The web settings page: the user's opt-outs, saved with one button; a save shows the "updated" snackbar (kind 14). */
class WebSettingsFragment : Fragment() {
    private val viewModel: ProfileSectionsViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.activity_profile_sections, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val boxes = listOf(R.id.cbOptOutAttendee, R.id.cbOptOutChat, R.id.cbOptOutMeeting).map { view.findViewById<CheckBox>(it) }
        val save = view.findViewById<ProgressButton>(R.id.btnSave)
        // A flag checks its box only when it is exactly "YES"; null settings or any other value
        // leave the box unchecked.
        viewModel.webSettingsResponse.observe(viewLifecycleOwner) { settings ->
            listOf(settings?.isOptOutAttendee(), settings?.isOptOutChat(), settings?.isOptOutMeeting())
                .forEachIndexed { i, flag -> boxes[i].isChecked = flag == "YES" }
        }
        viewModel.webSettingsUpdateResponse.observe(viewLifecycleOwner, ResponseObserver(this))
        viewModel.error.observe(viewLifecycleOwner) { AppUtils.showError(requireActivity(), it, "") }
        save.setOnClickListener {
            // Each box becomes "YES" or "NO", in the same order as boxes.
            val flags = boxes.map { if (it.isChecked) "YES" else "NO" }
            // The button itself is passed to updateSettings along with the request.
            viewModel.updateSettings(save, Request(Payload(WebSettings().apply { setOptOut(flags[0], flags[1], flags[2]) })))
        }
        viewModel.fetchWebSettings(Request(Payload(WebSettings())))
    }
}
