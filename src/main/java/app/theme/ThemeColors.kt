package app.theme

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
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

    /** The theme colour of [key] made [transparency] percent transparent (0 keeps it opaque). */
    fun getThemeColor(context: Context, key: String, transparency: Int): Int {
        val color = getThemeColor(context, key)
        return ColorUtils.setAlphaComponent(color, Color.alpha(color) * (100 - transparency) / 100)
    }

    fun getAccentColor(context: Context, transparency: Int): Int =
        getThemeColor(context, context.getString(R.string.ACCENT_COLOR), transparency)

    fun getBorderColor(context: Context): Int = getThemeColor(context, context.getString(R.string.ACCENT_COLOR))

    /** Links on the accent colour: the font colour used over it. */
    fun getLinkColor(context: Context): Int = getThemeColor(context, context.getString(R.string.SECONDARY_FONT_COLOR))

    /** Links on the page: the accent colour. */
    fun getDefaultLinkColor(context: Context): Int = getThemeColor(context, context.getString(R.string.ACCENT_COLOR))
}
