package app.utils

import android.content.Context
import android.text.format.DateFormat
import app.config.EventConfig
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateTimeUtils {
    /** The day, month and year pattern of the app's language. */
    @JvmStatic
    fun getDatePattern(context: Context): String =
        DateFormat.getBestDateTimePattern(context.resources.configuration.locales[0], "ddMMMyyyy")

    /** The time [millis] in [pattern], in the time zone the user chose (the device's until one is saved). */
    @JvmStatic
    fun formatTimestamp(millis: Long, pattern: String, context: Context): String {
        val format = SimpleDateFormat(pattern, context.resources.configuration.locales[0])
        format.timeZone = TimeZone.getTimeZone(AppUtils.getSavedTimezone(context).ifEmpty { AppUtils.getDeviceTimeZone() })
        return format.format(Date(millis))
    }

    /** The time zone the user chose; the device's until one is saved. */
    @JvmStatic
    fun getTimeZone(context: Context): TimeZone =
        TimeZone.getTimeZone(AppUtils.getSavedTimezone(context).ifEmpty { AppUtils.getDeviceTimeZone() })

    /** The time-of-day pattern of the event's clock setting: "HH:mm" on a 24-hour clock, else "hh:mm a". */
    @JvmStatic
    fun getTimePattern(context: Context): String =
        if (AppPreferences.getInstance(context)?.getBoolean("IS_24_HOUR_FORMAT_" + EventConfig.eventId, false) == true) "HH:mm" else "hh:mm a"

    /** The epoch milliseconds of [text] read with [pattern] in the user's time zone; 0 when it does not read. */
    @JvmStatic
    fun toMillis(text: String, pattern: String, context: Context): Long {
        val format = SimpleDateFormat(pattern, context.resources.configuration.locales[0])
        format.timeZone = getTimeZone(context)
        return try {
            format.parse(text)?.time ?: 0L
        } catch (e: ParseException) {
            0L
        }
    }

    /** The time of day of [millis] in the user's time zone: "14:05", or "02:05 PM" on a [twelveHour] clock, with ":ss" [withSeconds]. */
    @JvmStatic
    fun formatTime(millis: Long, context: Context, twelveHour: Boolean, withSeconds: Boolean): String {
        val pattern = (if (twelveHour) "hh:mm" else "HH:mm") + (if (withSeconds) ":ss" else "") + (if (twelveHour) " a" else "")
        val format = SimpleDateFormat(pattern, Locale.US)
        format.timeZone = getTimeZone(context)
        return format.format(Date(millis))
    }
}
