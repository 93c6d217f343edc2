package app.utils

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.google.android.material.snackbar.Snackbar
import com.torritra.agchemsummit2022.R
import com.torritra.models.error.Error
import java.text.Normalizer
import java.util.TimeZone
import kotlin.math.roundToInt

object AppUtils {
    /** Shows a server error in a dialog: the given message, else the error's, else a generic one. */
    @JvmOverloads
    fun showError(activity: Activity, error: Error?, message: String, flag: Boolean = false) {
        val text = message.ifBlank { error?.message ?: activity.getString(R.string.SOMETHING_WENT_WRONG) }
        AlertDialog.Builder(activity)
            .setMessage(text)
            .setPositiveButton(R.string.CLOSE, null)
            .show()
    }

    fun showSnackbar(activity: Activity, message: String, parent: ViewGroup, duration: Int) {
        Snackbar.make(parent, message, duration).show()
    }

    fun formatNumber(number: Int): String = number.toString()

    /** The time zone the app shows times in; "" until one is saved. */
    fun getSavedTimezone(context: Context): String =
        AppPreferences.getInstance(context)?.getString("TIMEZONE_NAME", "") ?: ""

    fun saveTimezone(context: Context, name: String?, description: String?) {
        AppPreferences.getInstance(context)?.putString("TIMEZONE_NAME", name)
        AppPreferences.getInstance(context)?.putString("TIMEZONE_DESCRIPTION", description)
    }

    fun getDeviceTimeZone(): String = TimeZone.getDefault().id

    /** The zone taken when none is chosen: the device's. */
    fun defaultTimezoneName(context: Context): String = getDeviceTimeZone()

    fun defaultTimezoneDescription(context: Context): String =
        TimeZone.getDefault().getDisplayName(context.resources.configuration.locales[0])

    /** A rounded rectangle filled with one colour, with a border of the given width and colour. */
    fun createBackground(fill: Int, border: Int, borderWidth: Int, radius: Float, flags: Int): Drawable =
        GradientDrawable().apply {
            setColor(fill)
            setStroke(borderWidth, border)
            cornerRadius = radius
        }

    /** The text in Unicode's composed form, as names are compared and shown. */
    fun normalize(text: String): String = Normalizer.normalize(text, Normalizer.Form.NFC)

    /** Tints the text cursor of the field. */
    fun setCursorColor(editText: EditText, color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) editText.textCursorDrawable?.setTint(color)
    }

    /** Aligns the text to the start of the app's language direction, with the extra gravity flags. */
    fun alignText(context: Context, textView: TextView, gravity: Int) {
        val rtl = context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
        textView.gravity = (if (rtl) Gravity.RIGHT else Gravity.LEFT) or Gravity.CENTER_VERTICAL or gravity
    }

    fun dpToPx(resources: Resources, dp: Int): Int = (dp * resources.displayMetrics.density).roundToInt()
}
