package app.theme

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import app.utils.AppPreferences
import com.torritra.agchemsummit2022.R

/** The event's theme colours, kept in the preferences under the keys R.string.PRIMARY_COLOR and the like. */
object ThemeColors {
    @JvmOverloads
    fun getThemeColor(context: Context, key: String = context.getString(R.string.PRIMARY_COLOR)): Int {
        val value = AppPreferences.getInstance(context)?.getString(key, "") ?: ""
        return if (value.isEmpty()) ContextCompat.getColor(context, R.color.appColor) else Color.parseColor(value)
    }

    fun getPrimaryColor(context: Context): Int = getThemeColor(context)

    fun getStatusBarColor(context: Context): Int = getThemeColor(context)
}
