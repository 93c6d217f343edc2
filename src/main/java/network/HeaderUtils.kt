package network

import android.content.Context
import app.config.EventConfig
import app.utils.AppPreferences

object HeaderUtils {
    /** The headers that name the signed-in user and the event to the API. */
    @JvmStatic
    fun getHeaders(context: Context): Map<String, String> = mapOf(
        "userId" to AppPreferences.getInstance(context)?.getString("LoggedInUSerMongoId", "").orEmpty(),
        "eventId" to EventConfig.eventId,
        "organiserId" to EventConfig.organiserId
    )
}
