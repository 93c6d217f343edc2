package extensions

import android.app.Activity
import android.os.Bundle
import app.analytics.AnalyticsEventBuilder
import org.json.JSONObject

/** Starts a screen's session for the event: records that [fromActivity] opened, with the event's [sdkConfig]. */
fun initActivity(requireActivity: Activity, sdkConfig: Map<String, String>, fromActivity: String) {
    val config = Bundle()
    for ((key, value) in sdkConfig) config.putString(key, value)
    AnalyticsEventBuilder().logEvent(requireActivity, "TORRITRA", "SCREEN_VIEW", fromActivity, config, JSONObject())
}
