package app.onboarding.listeners

import android.util.Patterns
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.onboarding.ProfileSettingFragment
import com.torritra.models.onboarding.UserProfileFieldsItem

/**
 * Checks a social link field when it loses focus: a required field must not be empty, and a filled
 * one must be a web address. The field's error label shows while the check fails.
 */
class FocusListener(
    private val profileField: UserProfileFieldsItem?,
    private val editText: EditText,
    private val fragment: ProfileSettingFragment,
    private val errorView: TextView
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) return
        val text = editText.text.toString().trim()
        val valid = if (text.isEmpty()) profileField?.isRequired != "YES" else Patterns.WEB_URL.matcher(text).matches()
        errorView.visibility = if (valid) View.GONE else View.VISIBLE
    }
}
