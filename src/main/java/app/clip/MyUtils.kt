package app.clip

import android.content.Context
import android.net.ConnectivityManager

object MyUtils {
    @JvmStatic
    fun isOnline(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }

    /** The comma-separated values of a text; none for an empty one. */
    @JvmStatic
    fun parseList(text: String): List<String> = text.split(',').map { it.trim() }.filter { it.isNotEmpty() }
}
