/*
 * Shows the saved time zone and the 12- or 24-hour choice, and saves both in one settings update.
 * The switch starts from the TIME_FORMAT_VALUE preference. The zone starts from the saved time
 * zone name plus its event-specific description. A pick on the bottom sheet replaces
 * selectedTimezone and the shown text until saved. Errors are shown here with an empty fallback
 * message.
 */
package app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.chat.ResponseObserver
import app.config.EventConfig
import app.utils.AppPreferences
import app.utils.AppUtils
import com.torritra.agchemsummit2022.R
import com.torritra.customview.ProgressButton
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.onboarding.Timezone
import com.torritra.models.profile.WebSettings
import com.torritra.viewmodels.profile.ProfileSectionsViewModel
import sheets.TimezoneBottomSheetFragment

/** The user's time zone, picked on the time-zone sheet, and time format; the save's answer applies them (kind 23). */
class TimezoneSettingsFragment : Fragment() {
    private val viewModel: ProfileSectionsViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }
    lateinit var fragmentLayoutBinding: Binding
    /**
     * Set in onViewCreated and replaced by each pick; only its name is sent on save.
     */
    var selectedTimezone: Timezone? = null

    /** 12 or 24. */
    val timeFormat: Int
        get() = if (fragmentLayoutBinding.switch24Hour.isChecked) 24 else 12

    fun setButtonLoading(button: ProgressButton?, isLoading: Boolean) {
        button?.setLoading(isLoading)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_timezone_settings, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        fragmentLayoutBinding = Binding(view)
        val prefs = AppPreferences.getInstance(requireContext())
        // Only a stored "24" checks the switch. A missing preferences object, an empty value or
        // "12" all leave it on 12-hour.
        fragmentLayoutBinding.switch24Hour.isChecked = prefs?.getString("TIME_FORMAT_VALUE", "") == "24"
        // The description key includes the event id, so each event keeps its own description.
        selectedTimezone = Timezone(AppUtils.getSavedTimezone(requireContext()), prefs?.getString("TimeZoneDesc_" + EventConfig.eventId, ""))
        fragmentLayoutBinding.tvTimezone.text = selectedTimezone?.description
        fragmentLayoutBinding.tvTimezone.setOnClickListener {
            TimezoneBottomSheetFragment().apply {
                timezoneCallback = object : TimezoneBottomSheetFragment.TimezoneCallback {
                    override fun onTimezoneSelected(timezone: Timezone) {
                        // A new Timezone is made from the picked one's name and description
                        // instead of keeping the sheet's object.
                        selectedTimezone = Timezone(timezone.name, timezone.description)
                        fragmentLayoutBinding.tvTimezone.text = timezone.description
                    }
                }
            }.show(childFragmentManager, TimezoneBottomSheetFragment::class.java.simpleName)
        }
        viewModel.webSettingsUpdateResponse.observe(viewLifecycleOwner, ResponseObserver(this))
        viewModel.error.observe(viewLifecycleOwner) { AppUtils.showError(requireActivity(), it, "") }
        fragmentLayoutBinding.saveButton.setOnClickListener {
            // The button goes to the view model along with the request, and nothing here changes
            // its loading state. timeFormat is read at tap time, so a checked switch sends 24.
            viewModel.updateSettings(fragmentLayoutBinding.saveButton,
                Request(Payload(WebSettings().apply { setTime(selectedTimezone?.name, timeFormat) })))
        }
    }

    class Binding(v: View) {
        val tvTimezone: TextView = v.findViewById(R.id.tvTimezone)
        val switch24Hour: CompoundButton = v.findViewById(R.id.switch24Hour)
        val saveButton: ProgressButton = v.findViewById(R.id.btnSave)
    }
}
