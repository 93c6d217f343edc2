/*
 * Wraps one SharedPreferences file behind a single shared instance. getInstance creates the
 * instance and opens the file on its first call; later calls return it whatever context they pass.
 * Every read and write goes through prefs. While prefs is null, getBoolean gives its default,
 * getString gives null, and writes do nothing.
 */
package app.utils

import android.content.Context
import android.content.SharedPreferences
import com.torritra.agchemsummit2022.R
import com.torritra.di.Store

/** The app's settings file, TORRITRA_APP_<app name>_<Store.appType>, shared by every screen. */
class AppPreferences {
    @JvmField
    var prefs: SharedPreferences? = null

    fun getString(key: String, defValue: String): String? = prefs?.getString(key, defValue)

    fun getBoolean(key: String, defValue: Boolean): Boolean = prefs?.getBoolean(key, defValue) ?: defValue

    fun putString(key: String, value: String?) {
        // apply saves in the background and returns at once.
        prefs?.edit()?.putString(key, value)?.apply()
    }

    fun putInt(key: String, value: Int) {
        prefs?.edit()?.putInt(key, value)?.apply()
    }

    fun putBoolean(key: String, value: Boolean) {
        prefs?.edit()?.putBoolean(key, value)?.apply()
    }

    companion object {
        @JvmField
        var instance: AppPreferences? = null

        @JvmStatic
        fun getInstance(context: Context): AppPreferences? {
            if (instance == null) {
                instance = AppPreferences()
                instance?.prefs = context.getSharedPreferences(
                    "TORRITRA_APP_" + context.getString(R.string.app_name) + "_" + Store.appType, Context.MODE_PRIVATE)
            }
            return instance
        }

        /** Every saved setting, by its key in the settings file. */
        @JvmStatic
        fun readSettings(context: Context): Map<String, *> = getInstance(context)?.prefs?.all.orEmpty()
    }
}
