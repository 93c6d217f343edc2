package callbacks

import com.torritra.models.onboarding.Timezone

/** Receives the time zones a screen can offer once they are loaded. */
interface TimezoneCallback {
    fun onTimezonesLoaded(zoneList: ArrayList<Timezone>)
}
