/*
 * Fills three opt-out checkboxes from the fetched web settings and sends their state back when the
 * save button is pressed. Each flag travels as a "YES" or "NO" string, and the order of the boxes
 * matches the order of the three flags in both directions. The update answer and any error each go
 * to their own observer.
 */
package com.torritra.ui.activity.profile

import android.os.Bundle
import android.widget.CheckBox
import androidx.activity.viewModels
import app.callbacks.HostActivity
import app.callbacks.ResponseObserver
import app.utils.AppUtils
import com.torritra.agchemsummit2022.R
import com.torritra.customview.ProgressButton
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.profile.WebSettings
import com.torritra.viewmodels.profile.ProfileSectionsViewModel

/** The user's privacy opt-outs from the web settings, saved with one button; a save shows the "updated" toast (kind 6). */
class ProfileSectionsActivity : HostActivity("ProfileSectionsActivity") {
    private val viewModel: ProfileSectionsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile_sections)
        val boxes = listOf(R.id.cbOptOutAttendee, R.id.cbOptOutChat, R.id.cbOptOutMeeting).map { findViewById<CheckBox>(it) }
        val save = findViewById<ProgressButton>(R.id.btnSave)
        // The flags map to the boxes by index (attendee, chat, meeting). A null settings object,
        // or any value other than "YES", leaves a box unchecked.
        viewModel.webSettingsResponse.observe(this) { settings ->
            listOf(settings?.isOptOutAttendee(), settings?.isOptOutChat(), settings?.isOptOutMeeting())
                .forEachIndexed { i, flag -> boxes[i].isChecked = flag == "YES" }
        }
        viewModel.webSettingsUpdateResponse.observe(this, ResponseObserver(this))
        viewModel.error.observe(this) { AppUtils.showError(this, it, "") }
        save.setOnClickListener {
            // A checked box becomes "YES" and anything else becomes "NO", in the same order as the
            // list of boxes.
            val flags = boxes.map { if (it.isChecked) "YES" else "NO" }
            // The button is handed to the view model along with the request.
            viewModel.updateSettings(save, Request(Payload(WebSettings().apply { setOptOut(flags[0], flags[1], flags[2]) })))
        }
        // A payload with an empty WebSettings asks for the current settings.
        viewModel.fetchWebSettings(Request(Payload(WebSettings())))
    }
}
