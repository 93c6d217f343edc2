/*
 * Watches a social-link profile field. Each edit is stored in the field's fieldValue. For default
 * fields (isDefault "YES") that have a name, the text is also copied to the matching link property
 * of ProfileSettingFragment's profileSettings, and then the error label is hidden.
 */
package app.onboarding

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import com.torritra.models.onboarding.UserProfileFieldsItem
import java.util.Locale

class SocialLinkWatcher(private val profileField: UserProfileFieldsItem?, private val socialFragment: ProfileSettingFragment, private val textViewError: TextView) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        profileField?.fieldValue = s.toString()
        val value = s.toString()
        // Non-default or unnamed fields only get fieldValue updated above.
        if (profileField?.isDefault == "YES" && profileField.fieldName != null) {
            // The checks are independent ifs on the lowercased name. A name holding two keywords
            // sets both properties: "Facebook/Instagram" sets facebookUrl and instagramLink, and a
            // name with no keyword sets nothing.
            if (profileField.fieldName!!.lowercase(Locale.ROOT)
                    .contains("facebook")
            ) {
                socialFragment.profileSettings?.facebookUrl = value
            }
            if (profileField.fieldName!!.lowercase(Locale.ROOT)
                    .contains("linkedin")
            ) {
                socialFragment.profileSettings?.linkdinUrl = value
            }
            if (profileField.fieldName!!.lowercase(Locale.ROOT)
                    .contains("twitter")
            ) {
                socialFragment.profileSettings?.twitterUrl = value
            }
            if (profileField.fieldName!!.lowercase(Locale.ROOT)
                    .contains("instagram")
            ) {
                socialFragment.profileSettings?.instagramLink = value
            }
            if (profileField.fieldName!!.lowercase(Locale.ROOT)
                    .contains("website")
            ) {
                socialFragment.profileSettings?.website = value
            }
        }
        // Hidden after every edit, whether or not any property matched.
        textViewError.visibility = View.GONE
    }
}
