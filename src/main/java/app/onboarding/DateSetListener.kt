/*
 * Turns a picked date into zero-padded day/month/year text, puts it in the edit text, copies the
 * edit text's contents into the profile field's value and hides the error label.
 */
package app.onboarding

import android.view.View
import android.widget.TextView
import app.utils.DatePickerDialogHelper
import com.torritra.customview.CustomEditTextWithCounter
import com.torritra.models.onboarding.UserProfileFieldsItem

class DateSetListener(private val edittext: CustomEditTextWithCounter, private val profileField: UserProfileFieldsItem?, private val textViewError: TextView) :
    DatePickerDialogHelper.DateSetCallback {
    override fun onDateSet(day: Int, month: Int, year: Int) {
        var date: String? = ""
        date += if (day < 10) "0$day" else day.toString()
        var month = month
        // The incoming month is treated as zero-based: day 5, month 8 gives "05/09/" followed by
        // the year.
        month += 1
        date += "/"
        date += if (month < 10) "0$month" else month.toString()
        date += "/"
        date += year
        edittext.setText(date)

        profileField?.fieldValue = edittext.getEditTextView()?.text.toString()
        textViewError.visibility = View.GONE
    }
}
