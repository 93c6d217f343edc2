package app.callbacks

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.analytics.AnalyticsEventBuilder
import com.torritra.models.statecall.StateCallResponse
import org.json.JSONObject

/**
 * Base of the app's main screens (MainActivity, ViewAllNavigationActivity, search, profile).
 */
abstract class HostActivity(screenName: String) : AppCompatActivity() {
    /** The event's state as the host last received it. */
    @JvmField
    var stateCallResponse: StateCallResponse? = null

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
