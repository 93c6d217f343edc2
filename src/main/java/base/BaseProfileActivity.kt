package base

import android.os.Bundle
import app.callbacks.HostActivity
import app.profile.ProfileDetailsFragment
import callbacks.TimezoneCallback
import com.torritra.common.AppFragmentState
import com.torritra.models.onboarding.Timezone
import com.torritra.ui.activity.profile.ProfileActivity
import navigation.FragmentHost
import profile.ProfileActivityInjector
import java.util.TimeZone
import kotlin.math.abs

/**
 * Base of the profile screen: creates its component, injects it before creation, hands out the
 * component's view-model factory and loads the time zones the user can pick.
 */
abstract class BaseProfileActivity(screenName: String) : HostActivity(screenName) {

    override fun onCreate(savedInstanceState: Bundle?) {
        (getComponent() as ProfileActivityInjector).injectProfileActivity(this as ProfileActivity)
        FragmentHost.pages[AppFragmentState.PROFILE_FRAGMENT] = { ProfileDetailsFragment() }
        super.onCreate(savedInstanceState)
    }

    /** The device's time zones, each as its id and "(GMT+hh:mm) id", in offset order. */
    fun fetchTimezones(callback: TimezoneCallback) {
        val zones = TimeZone.getAvailableIDs().map { TimeZone.getTimeZone(it) }.sortedBy { it.rawOffset }
        callback.onTimezonesLoaded(zones.mapTo(ArrayList()) { Timezone(it.id, "(" + gmtOffset(it.rawOffset) + ") " + it.id) })
    }

    private fun gmtOffset(offsetMillis: Int): String {
        val minutes = abs(offsetMillis) / 60000
        return String.format("GMT%s%02d:%02d", if (offsetMillis < 0) "-" else "+", minutes / 60, minutes % 60)
    }
}
