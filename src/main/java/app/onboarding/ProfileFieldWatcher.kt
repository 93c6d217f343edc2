/*
 * Mirrors each edit of one profile field into its fieldValue and hides its error label. Based on
 * defaultFieldId, it also copies the text into the matching property of the ProfileEditFragment's
 * profileSettingResponse; nothing is copied while that response is null. Only afterTextChanged
 * does any work.
 */
package app.onboarding

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import com.torritra.models.onboarding.UserProfileFieldsItem
import java.util.Locale

class ProfileFieldWatcher(
    private val profileField: UserProfileFieldsItem?, private val textViewError: TextView,
    private val editProfileFragment: ProfileEditFragment, private val aboutFieldHidden: Boolean
) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        profileField?.fieldValue = s.toString()
        textViewError.visibility = View.GONE

        // Matching is by substring, and the first hit wins in the order 1, 2, 7, 8. An id such as
        // "12" contains "1" and so sets firstName.
        if (profileField?.defaultFieldId?.lowercase(Locale.ROOT)?.contains("1") == true) {
            editProfileFragment.profileSettingResponse?.firstName = s.toString()
        } else if (profileField?.defaultFieldId?.lowercase(Locale.ROOT)
                ?.contains("2") == true
        ) {
            editProfileFragment.profileSettingResponse?.lastName = s.toString()
        } else if (profileField?.defaultFieldId?.lowercase(Locale.ROOT)
                ?.contains("7") == true
        ) {
            editProfileFragment.profileSettingResponse?.designation = s.toString()
        } else if (profileField?.defaultFieldId?.lowercase(Locale.ROOT)
                ?.contains("8") == true
        ) {
            editProfileFragment.profileSettingResponse?.organisationName = s.toString()
        }

        // Runs separately from the chain above and needs an exact "6". An id like "16" updates
        // firstName but never about, while "6" itself updates only about, and only when that field
        // is shown.
        if (!aboutFieldHidden) {
            // About field
            if (profileField?.defaultFieldId == "6") {
                editProfileFragment.profileSettingResponse?.about = s.toString()
            }
        }
    }
}
