package app.callbacks

import androidx.lifecycle.Observer
import app.onboarding.LookingForFragment
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.onboarding.Gender
import com.torritra.models.onboarding.IndustryListResponse
import com.torritra.models.onboarding.UserProfileFieldsItem

/**
 * Takes the looking-for option list into the fragment: the same names are offered for "looking for"
 * and for "offering". An error answer or one without a list leaves the options as they were.
 */
class LookingForOptionsObserver(private val fragment: LookingForFragment, val request: Request<UserProfileFieldsItem>) :
    Observer<CommonResponse<*>?> {

    override fun onChanged(value: CommonResponse<*>?) {
        if (value == null || value.error != null) return
        val options = (value.success?.data as? IndustryListResponse)?.getLookingFor() ?: return
        fragment.lookingForOptions.clear()
        fragment.offeringOptions.clear()
        options.forEach {
            fragment.lookingForOptions.add(Gender(it?.name))
            fragment.offeringOptions.add(Gender(it?.name))
        }
    }
}
