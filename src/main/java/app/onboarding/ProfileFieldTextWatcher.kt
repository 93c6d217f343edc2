package app.onboarding

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.view.children
import com.torritra.models.onboarding.UserProfileFieldsItem

class ProfileFieldTextWatcher(val profileField: UserProfileFieldsItem, val input: View? = null) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) { }

        override fun afterTextChanged(s: Editable?) {
            // Every edit stores the field's whole value and hides the field's error: the texts of
            // all its rows (the rows beside [input]'s), joined by ",". A null Editable is stored as "null".
            val rows = (input?.parent?.parent as? ViewGroup)?.children?.flatMap { (it as ViewGroup).children }?.filterIsInstance<EditText>()
            profileField.setFieldValue(rows?.map { it.text.toString() }?.filter { it.isNotBlank() }?.joinToString(",") ?: s.toString())
            profileField.errorView?.visibility = View.GONE
        }

    }
