package app.callbacks

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsEventBuilder
import app.utils.AppPreferences
import app.utils.AppUtils
import base.InjectedActivity
import com.torritra.agchemsummit2022.R
import com.torritra.models.statecall.StateCallResponse
import com.torritra.socket.SocketViewModel
import com.torritra.viewmodels.lounge.LoungeViewModel
import org.json.JSONObject

/**
 * Base of the app's main screens (MainActivity, ViewAllNavigationActivity, search, profile).
 */
abstract class HostActivity(screenName: String) : InjectedActivity() {
    /** The event's state as the host last received it. */
    @JvmField
    var stateCallResponse: StateCallResponse? = null

    /** The label the event gives the module [key] (its web tab's), or the key itself. */
    fun getModuleName(key: String): String =
        stateCallResponse?.webTab?.firstOrNull { it?.eventSectionMetaName == key }?.label ?: key

    /** Hides the screen's page loader, the view R.id.loader, where its layout has one. */
    fun hideLoader() {
        findViewById<View>(R.id.loader)?.visibility = View.GONE
    }

    /** Shows [message] at the bottom of the screen for [duration] ms; [flag] changes nothing. */
    fun showMessage(message: String, duration: Int, flag: Boolean) {
        AppUtils.showSnackbar(this, message, window.decorView as ViewGroup, duration)
    }

    /**
     * Takes settings just saved (as [AppPreferences.readSettings] reads them) for the event [eventId]
     * into this host: with [reload], the event's state it holds is dropped, to be asked for again.
     */
    fun refreshAppSettings(context: Context, settings: Map<String, *>, eventId: String, reload: Boolean, screen: String) {
        if (reload) stateCallResponse = null
    }

    /** Keeps the user's name, picture, designation and organisation for the screens' profile headers. */
    fun updateProfileHeader(firstName: String, lastName: String, thumb: String, designation: String, organisation: String) {
        val prefs = AppPreferences.getInstance(this)
        prefs?.putString("FIRST_NAME", firstName)
        prefs?.putString("LAST_NAME", lastName)
        prefs?.putString("PROFILE_THUMB", thumb)
        prefs?.putString("DESIGNATION", designation)
        prefs?.putString("ORGANISATION_NAME", organisation)
    }

    /** Told when the notifications sheet has loaded a page; hosts that show an unread badge refresh it. */
    open fun onNotificationsLoaded() {}

    /** The socket connection this host's screens share. */
    fun getSocketViewModel(): SocketViewModel = ViewModelProvider(this)[SocketViewModel::class.java]

    /** Whether the user sits at a lounge table; leaving the lounge clears it. */
    var isLoungeJoined = false

    /**
     * The lounges' view model this host's screens share. Its JVM name keeps clear of the getter of a
     * subclass's own loungeViewModel property (SearchActivity's).
     */
    @JvmName("hostLoungeViewModel")
    fun getLoungeViewModel(): LoungeViewModel = ViewModelProvider(this)[LoungeViewModel::class.java]

    companion object {
        /**
         * Records that the screen was opened, for the event, with the Torritra analytics. The two flags and
         * the extra, which the search screen passes as false and null, change nothing.
         */
        @JvmStatic
        fun setUpScreen(activity: Activity, context: Context, first: Boolean, eventId: String, second: Boolean,
                        screen: String, extra: Any?) {
            AnalyticsEventBuilder().logEvent(context, "TORRITRA", "SCREEN_VIEW", screen,
                Bundle().apply { putString("eventId", eventId) }, JSONObject())
        }
    }
}
