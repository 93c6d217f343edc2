/*
 * Hosts the profile screen. On creation it tints the status bar with the theme color and picks
 * matching icon contrast, inflates the layout and shows the profile fragment. It then fills a
 * shared timezone list through a callback and schedules a profile fetch whose response goes to
 * ProfileObserver. While alive it is registered on the default EventBus so scan-lead notifications
 * appear as snackbars, and onDestroy unregisters it.
 */
package com.torritra.ui.activity.profile

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import base.BaseProfileActivity
import androidx.core.graphics.ColorUtils
import callbacks.TimezoneCallback
import com.torritra.agchemsummit2022.R
import com.torritra.common.AppFragmentState
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.onboarding.Timezone
import com.torritra.models.onboarding.UserProfileFieldsItem
import com.torritra.models.scan_lead.ScanLeadNotification
import com.torritra.viewmodels.user.ProfileSettingViewModel
import app.config.EventConfig
import app.chat.databinding.ActivityProfileBinding
import extensions.initActivity
import navigation.FragmentHost
import observers.ProfileObserver
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.theme.ThemeColors
import app.utils.AppPreferences
import app.utils.AppUtils

class ProfileActivity : BaseProfileActivity("ProfileActivity") {

    var fragmentHost = FragmentHost(this, R.id.frmProfileContainer)
    val viewModel: ProfileSettingViewModel by viewModels()
    lateinit var binding: ActivityProfileBinding

    /**
     * Starts empty and only gains entries when the fetchTimezones callback in onCreate delivers
     * its list, so code reading it earlier sees nothing.
     */
    var timezones = arrayListOf<Timezone>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val window = window
        window.statusBarColor = ThemeColors.getThemeColor(this)
        // Flags are read from the current decor view so that only the light-status-bar bit changes
        // and every other visibility flag is written back as it was; e.g. luminance 0.2 is below
        // 0.5, so the bit is cleared and icons turn light.
        var flags = window.decorView.systemUiVisibility
        // Dark status bar colors get light icons, light ones get dark icons
        val isDarkStatusBar: Boolean = ColorUtils.calculateLuminance(window.statusBarColor) < 0.5
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so on older devices the flags
        // are written back unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isDarkStatusBar) {
                flags = flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            } else {
                flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
        window.decorView.systemUiVisibility = flags

        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile)

        fragmentHost.navigate(AppFragmentState.PROFILE_FRAGMENT, null, false)

        fetchTimezones(object : TimezoneCallback {
            override fun onTimezonesLoaded(zoneList: ArrayList<Timezone>) {
                timezones.addAll(zoneList)
            }
        })

        val userProfileFieldsItem = UserProfileFieldsItem()
        val payload = Payload(userProfileFieldsItem)
        val request = Request(payload)

        // The posted fetch runs on the main thread only after onCreate returns, so the observer
        // attached below is already listening when the response arrives.
        Handler(Looper.getMainLooper()).postDelayed({ viewModel.fetchProfile(request) }, 500L)

        // The two lookups use opposite defaults, so the progress view is shown only when the key
        // is absent. A stored true fails the inner check, a stored false fails the outer one, and
        // a missing preferences instance fails both.
        if (AppPreferences.getInstance(this@ProfileActivity)?.getBoolean("IS_SHOW_SOCIAL_LINKS_TAB", true) == true) {
            if (AppPreferences.getInstance(this@ProfileActivity)?.getBoolean("IS_SHOW_SOCIAL_LINKS_TAB", false) == false) {
                binding.progress.visibility = View.VISIBLE
            }
        }

        viewModel.response.observe(this, ProfileObserver(this@ProfileActivity))

        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        initActivity(
            requireActivity = this@ProfileActivity,
            sdkConfig = EventConfig.getConfig(),
            fromActivity = "ProfileActivity"
        )
    }

    companion object {
        const val DEFAULT_FLAG: Int = 0
    }

    /** Signs the user out on this device: the saved settings of the signed-in user are forgotten. */
    fun onLogout() {
        // If there is no preferences instance, the null-safe chain clears nothing; apply writes
        // the cleared state in the background.
        AppPreferences.getInstance(this)?.prefs?.edit()?.clear()?.apply()
    }


    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * MAIN delivery is needed because showSnackbar attaches to the decor view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveNotification(scanLeadNotification: ScanLeadNotification) {
        AppUtils.showSnackbar(
            this@ProfileActivity,
            scanLeadNotification.notificationMessage,
            window.decorView as ViewGroup,
            3000
        )
    }

}
