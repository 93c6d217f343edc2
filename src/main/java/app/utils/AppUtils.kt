package app.utils

import android.app.Activity
import android.content.res.Resources
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.google.android.material.snackbar.Snackbar
import com.torritra.agchemsummit2022.R
import com.torritra.models.error.Error
import kotlin.math.roundToInt

object AppUtils {
    /** Shows a server error in a dialog: the given message, else the error's, else a generic one. */
    fun showError(activity: Activity, error: Error?, message: String) {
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

    fun dpToPx(resources: Resources, dp: Int): Int = (dp * resources.displayMetrics.density).roundToInt()
}
