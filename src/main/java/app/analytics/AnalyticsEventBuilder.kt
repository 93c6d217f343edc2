package app.analytics

import android.content.Context
import android.os.Bundle
import analytics.service.AnalyticsService
import org.json.JSONObject

/** Sends one event, with the bundle's and the JSON's properties, to the analytics service of the mode. */
class AnalyticsEventBuilder @JvmOverloads constructor(val flags: Int = 11) {
    fun logEvent(context: Context, mode: String, event: String, screen: String?, bundle: Bundle, properties: JSONObject) {
        val all = JSONObject(properties.toString())
        for (key in bundle.keySet()) all.put(key, bundle.get(key))
        all.put("screen", screen)
        AnalyticsService.getInstance(context).send(mode, event, all)
    }
}
