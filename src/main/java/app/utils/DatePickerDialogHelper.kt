package app.utils

import android.app.DatePickerDialog
import android.content.Context

/**
 * Opens the system date picker in the dialog theme [theme] (an AlertDialog theme constant or a style);
 * with [futureOnly], days before today cannot be picked.
 */
class DatePickerDialogHelper(private val context: Context, private val futureOnly: Boolean, private val theme: Int) {

    /** Receives the picked date; [month] is zero-based, as java.util.Calendar's. */
    interface DateSetCallback {
        fun onDateSet(day: Int, month: Int, year: Int)
    }

    /** Shows the picker on the given day; the callback gets the date once the user confirms. */
    fun show(day: Int, month: Int, year: Int, callback: DateSetCallback) {
        val dialog = DatePickerDialog(context, theme, { _, pickedYear, pickedMonth, pickedDay ->
            callback.onDateSet(pickedDay, pickedMonth, pickedYear)
        }, year, month, day)
        if (futureOnly) dialog.datePicker.minDate = System.currentTimeMillis() - 1000
        dialog.show()
    }
}
