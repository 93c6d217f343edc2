/*
 * Fetches the next clip and, while Volley parses the reply off the main thread, drives the welcome
 * video screen. A clip id starts playback at most once per gate opening. A missing key, bad JSON
 * or a decode failure posts a different runnable to the UI thread. The decoded body is then
 * returned as a success with cache headers, whichever UI action was taken.
 */
package app.callbacks

import com.torritra.ui.activity.WelcomeVideoActivity
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import org.json.JSONException
import org.json.JSONObject

/**
 * Method code 0 is GET in Volley's Request.Method.
 */
class NextClipRequest(
    val activity: WelcomeVideoActivity,
    url: String,
    listener: com.android.volley.Response.Listener<String>,
    errorListener: com.android.volley.Response.ErrorListener
) : com.android.volley.toolbox.StringRequest(
    0, url, listener,
    errorListener
) {

    override fun parseNetworkResponse(response: com.android.volley.NetworkResponse): com.android.volley.Response<String>? {
        // The superclass's parsed response is not used; the body is decoded below as UTF-8
        // whatever charset the headers name.
        super.parseNetworkResponse(response)
        var responseString = ""
        // Stays true only when the response body could be decoded
        var isEnabled = true
        try {
            responseString = String(response.data, Charset.forName("UTF-8"))
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            // A decode failure posts the fallback with 2, clears isEnabled so JSON parsing is
            // skipped, and leaves the body empty.
            activity.runOnUiThread(ClipFallbackRunnable(activity, 2))
            isEnabled = false
        }

        if (isEnabled) {
            try {
                val data = JSONObject(responseString)
                if (data.has("next_live_clip") && data["next_live_clip"] != null) {
                    if (data.getJSONObject("next_live_clip") != null) {
                        val nextClipData = data.getJSONObject("next_live_clip")
                        // A clip object without an id takes no action at all.
                        if (nextClipData.has("id")) {
                            val videoUrl =
                                "https://player.vimeo.com/video/" + nextClipData.getString("id")
                            // nextClipAllowed is a one-shot gate cleared before playback is
                            // posted, so later responses start no clip until something sets it
                            // true again.
                            if (activity.nextClipAllowed) {
                                activity.nextClipAllowed = false
                                activity.runOnUiThread(
                                    WelcomeVideoActivity.PlayClipRunnable(
                                        activity,
                                        videoUrl
                                    )
                                )
                            }
                        }
                    } else {
                        activity.runOnUiThread(ClipFallbackRunnable(activity, 1))
                    }
                } else {
                    // A reply without a next_live_clip key posts the show-content runnable with 1
                    // instead of playing anything.
                    activity.runOnUiThread(ShowContentRunnable(activity, 1))
                }
            } catch (e: JSONException) {
                e.printStackTrace()
                // Malformed JSON, or a next_live_clip value that is not an object, ends here and
                // posts the controls runnable with 2.
                activity.runOnUiThread(ControlsAnimationRunnable(activity, 2))
            }
        }

        val cacheEntry = com.android.volley.toolbox.HttpHeaderParser.parseCacheHeaders(response)
        // The body is empty after a decode failure, yet the listener still receives a success.
        return com.android.volley.Response.success(responseString, cacheEntry)
    }
}
