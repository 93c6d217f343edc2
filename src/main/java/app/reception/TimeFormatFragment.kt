/*
 * Sets the user's time zone and their choice of 12 or 24-hour time, sending both to
 * UserTimeZoneViewModel in one request. The sheet starts from stored values: the 24-hour flag and
 * the zone description come from AppPreferences under keys ending in EventConfig.eventId, and the
 * zone name comes from AppUtils.getSavedTimezone. A child TimezoneBottomSheetFragment replaces
 * selectedTimezone and the shown description. Responses go to a ResponseObserver, and errors are
 * shown through AppUtils.showError.
 */
package app.reception

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.callbacks.ResponseObserver
import app.callbacks.ResultCallback
import app.config.EventConfig
import app.utils.AppPreferences
import app.utils.AppUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.agchemsummit2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.onboarding.Timezone
import com.torritra.viewmodels.user.UserTimeZoneViewModel
import sheets.TimezoneBottomSheetFragment

/** The sheet that sets the time zone and the 24-hour format, sent as the user's time zone; the answer applies them (kind 16). */
class TimeFormatFragment : BottomSheetDialogFragment() {
    /** The zone to save: the saved one, or the one picked; none when neither is. */
    var selectedTimezone: Timezone? = null
    lateinit var layoutBottomSheetBinding: Binding
    /** Told "DISMISS" once the settings are saved. */
    var callback: ResultCallback? = null
    private val userTimeZoneViewModel: UserTimeZoneViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }

    /** With no zone to save, only the 24-hour switch is kept, leaving the time format and zone as they were. */
    val skipSave: Boolean
        get() = selectedTimezone == null
    /**
     * Reads the switch at call time, so it is valid only after onCreateView has set the binding:
     * checked gives 24, unchecked 12.
     */
    val timeFormat: Int
        get() = if (layoutBottomSheetBinding.switch24Hour.isChecked) 24 else 12

    /**
     * requireDialog throws when the fragment is not showing as a dialog.
     */
    fun sheetDialog(): Dialog = requireDialog()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.sheet_time_format, container, false)
        layoutBottomSheetBinding = Binding(view)
        val prefs = AppPreferences.getInstance(requireContext())
        // A null preferences instance or a missing key leaves the switch off. Each event keeps its
        // own flag because the key ends in the event id.
        layoutBottomSheetBinding.switch24Hour.isChecked = prefs?.getBoolean("IS_24_HOUR_FORMAT_" + EventConfig.eventId, false) == true
        val saved = AppUtils.getSavedTimezone(requireContext())
        // Only a non-empty saved name builds a zone; its description defaults to "" when none is
        // stored.
        if (saved.isNotEmpty()) selectedTimezone = Timezone(saved, prefs?.getString("TimeZoneDesc_" + EventConfig.eventId, ""))
        val zone = view.findViewById<TextView>(R.id.tvTimezone)
        // With no zone, the label starts empty.
        zone.text = selectedTimezone?.description
        zone.setOnClickListener {
            TimezoneBottomSheetFragment().apply {
                timezoneCallback = object : TimezoneBottomSheetFragment.TimezoneCallback {
                    override fun onTimezoneSelected(timezone: Timezone) {
                        // Copies the name and description into a new Timezone rather than keeping
                        // the picker's object.
                        selectedTimezone = Timezone(timezone.name, timezone.description)
                        zone.text = timezone.description
                    }
                }
            }.show(childFragmentManager, TimezoneBottomSheetFragment::class.java.simpleName)
        }
        userTimeZoneViewModel.response.observe(viewLifecycleOwner, ResponseObserver(this))
        userTimeZoneViewModel.error.observe(viewLifecycleOwner) { AppUtils.showError(requireActivity(), it, "") }
        view.findViewById<View>(R.id.btnSave).setOnClickListener {
            // The zone and format are read at tap time; with no zone, the request carries a null
            // timeZone.
            userTimeZoneViewModel.updateTimeZone(Request(Payload(mapOf("timeZone" to selectedTimezone?.name, "timeFormat" to timeFormat))))
        }
        return view
    }

    /**
     * Holds only the 24-hour switch, which timeFormat reads.
     */
    class Binding(v: View) {
        val switch24Hour: CompoundButton = v.findViewById(R.id.switch24Hour)
    }
}
