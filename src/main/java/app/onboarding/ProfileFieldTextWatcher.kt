package app.onboarding

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.torritra.models.onboarding.UserProfileFieldsItem

class ProfileFieldTextWatcher(val profileField: UserProfileFieldsItem) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) { }

        override fun afterTextChanged(s: Editable?) {
            // Every edit stores the whole current text and hides the field's error. A null
            // Editable is stored as "null".
            profileField.setFieldValue(s.toString())
            profileField.errorView?.visibility = View.GONE
        }

    }
