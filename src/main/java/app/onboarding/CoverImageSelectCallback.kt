/*
 * Takes a picked cover image, copies its name and template flag into the fragment's
 * profileSettingResponse when that is non-null, then redraws the cover.
 */
package app.onboarding

import app.callbacks.ValueCallback
import com.torritra.models.onboarding.CoverImage

class CoverImageSelectCallback(private val fragment: ProfileEditFragment): ValueCallback {

    override fun onValueSelected(selectedOption: Any?) {
        val image = selectedOption as CoverImage

        fragment.profileSettingResponse?.apply {
            this.coverImage = image.name
        }

        fragment.profileSettingResponse?.apply {
            this.coverImageType = image.isTemplateType
        }

        fragment.renderCoverImage()
    }

}
