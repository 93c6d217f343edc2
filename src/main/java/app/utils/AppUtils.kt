package app.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import android.webkit.MimeTypeMap
import app.chat.databinding.EmptyScreenBinding
import com.bumptech.glide.Glide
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
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import androidx.core.content.ContextCompat
import app.theme.ThemeColors

object AppUtils {
    /** The exhibitor and the booth section being edited in exhibitor central; "" when none. */
    @JvmField
    var exhibitorId: String = ""
    @JvmField
    var exhibitorSection: String = ""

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

    /** The time zone the app shows times in; "" until one is saved. Name and description are kept per event, as their readers look them up. */
    fun getSavedTimezone(context: Context): String =
        AppPreferences.getInstance(context)?.getString("TimeZoneName_" + app.config.EventConfig.eventId, "") ?: ""

    fun saveTimezone(context: Context, name: String?, description: String?) {
        AppPreferences.getInstance(context)?.putString("TimeZoneName_" + app.config.EventConfig.eventId, name)
        AppPreferences.getInstance(context)?.putString("TimeZoneDesc_" + app.config.EventConfig.eventId, description)
    }

    /** The time format the user chose (12 or 24), kept as the navigate answer's is: the number, and whether it is 24-hour. */
    fun saveTimeFormat(context: Context, format: Int?) {
        AppPreferences.getInstance(context)?.putString("TIME_FORMAT_VALUE", format.toString())
        AppPreferences.getInstance(context)?.putBoolean("IS_24_HOUR_FORMAT_" + app.config.EventConfig.eventId, format == 24)
    }

    /** Loads the picture at [url] into [imageView]; [placeholder], a drawable or its id, shows until then. */
    fun loadProfileImage(context: Context, imageView: ImageView, placeholder: Any?, url: String, initials: String) {
        imageView.contentDescription = initials
        val request = Glide.with(context).load(url)
        when (placeholder) {
            is Drawable -> request.placeholder(placeholder).into(imageView)
            is Int -> request.placeholder(placeholder).into(imageView)
            else -> request.into(imageView)
        }
    }

    /** The first letters of the name's first two words, in capitals: "ada lovelace" gives "AL". */
    fun getInitials(name: String): String =
        name.trim().split(Regex("\\s+")).filter { it.isNotEmpty() }.take(2).joinToString("") { it.take(1).uppercase() }

    /** Opens [url] in the app the system picks for it. */
    fun openUrl(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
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

    /** The language code the user chose for the app's texts; "" while none is chosen. */
    fun getLanguage(context: Context): String =
        AppPreferences.getInstance(context)?.getString("LANGUAGE", "").orEmpty()

    /** Opens the downloaded [file] (its address) in the app the system picks for its type. */
    fun openFile(activity: Activity, file: String) {
        val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(file))
        activity.startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(file), type ?: "*/*"))
    }

    /** Fills an empty-list screen: its icon, its title and the message under it. */
    fun setEmptyViewScreen(emptyScreen: EmptyScreenBinding, title: String, message: String, iconRes: Int) {
        emptyScreen.emptyImage.setImageResource(iconRes)
        emptyScreen.emptyTitle.text = title
        emptyScreen.emptyMessage.text = message
    }

    /** Colours an action button: the theme's primary colour while it can be pressed, grey while not. */
    fun styleButton(context: Context, button: TextView, enabled: Boolean) {
        val fill = if (enabled) ThemeColors.getPrimaryColor(context) else ContextCompat.getColor(context, R.color.color_e0e0e0)
        button.background = createBackground(fill, fill, 0, dpToPx(context.resources, 6).toFloat(), 0)
        button.setTextColor(ContextCompat.getColor(context, R.color.white))
    }

    /** Marks a button's request under way ([inProgress]): the button cannot be pressed until it ends. */
    fun toggleButtonProgress(context: Context, button: View, inProgress: Boolean) {
        button.isEnabled = !inProgress
    }

    /** Gives an input field the app's look: a rounded outline in the theme's colour, [strokeDp] dp wide. */
    fun styleEditText(context: Context, editText: EditText, strokeDp: Int) {
        editText.background = createBackground(Color.TRANSPARENT, ThemeColors.getPrimaryColor(context),
            dpToPx(context.resources, strokeDp), dpToPx(context.resources, 6).toFloat(), 0)
        setCursorColor(editText, ThemeColors.getPrimaryColor(context))
    }

    /** Outlines a checked field: state 2 marks it rejected (red), any other state accepted (the theme's colour). */
    fun setFieldState(activity: Activity, editText: EditText, state: Int) {
        val stroke = if (state == 2) ContextCompat.getColor(activity, R.color.color_EF574C) else ThemeColors.getPrimaryColor(activity)
        editText.background = createBackground(Color.TRANSPARENT, stroke, dpToPx(activity.resources, 1),
            dpToPx(activity.resources, 6).toFloat(), 0)
    }

    /** Offers [text] to the apps that can share plain text. */
    fun shareText(activity: Activity, context: Context, text: String) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        activity.startActivity(Intent.createChooser(send, null))
    }

    /** The picture in the file at [path], scaled down by powers of two to at most the screen's width; null when unreadable. */
    fun loadBitmap(context: Context, path: String): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        if (bounds.outWidth <= 0) return null
        var sample = 1
        while (bounds.outWidth / (sample * 2) >= context.resources.displayMetrics.widthPixels) sample *= 2
        return BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
    }
}
