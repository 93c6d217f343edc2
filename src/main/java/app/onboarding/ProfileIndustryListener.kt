/*
 * Applies a chosen industry to the profile being edited. It stores the value's string in the
 * fragment's profile response, if there is one, and shows it in the industry field. It then logs
 * an edit-profile analytics event that carries the industry label's text.
 */
package app.onboarding

import android.os.Bundle
import app.analytics.AnalyticsEventBuilder
import app.callbacks.ValueCallback
import com.torritra.analytics.AnalyticsEnum
import org.json.JSONObject

class ProfileIndustryListener(private val fragment: ProfileEditFragment) : ValueCallback {
        override fun onValueSelected(value: Any?) {
            // A null value becomes the text "null" in both places.
            fragment.profileSettingResponse?.industry = value.toString()
            fragment.binding.etIndustry.setText(value.toString())


            //ANALYTICS
            var fieldName = fragment.binding.tvIndustryLabel.text.toString()

            var itemkey = HashMap<String, String>()
            itemkey.put("field", fieldName)
            var bundle = Bundle()
            val analyticsEventBuilder = AnalyticsEventBuilder(11)

            analyticsEventBuilder.logEvent(
                fragment.requireActivity(),
                AnalyticsEnum.AnalyticsModeEnum.AMPLITUDE.toString(),
                "edit profile",
                "LoginActivity",
                bundle,
                JSONObject(itemkey)
            )
        }
    }
