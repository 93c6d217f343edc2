package app.onboarding

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.torritra.models.onboarding.CountryState
import com.torritra.models.onboarding.ProfileSettingResponse
import com.torritra.models.onboarding.UserProfileFieldsItem
import com.torritra.utils.CircularImageView
import app.onboarding.listeners.ChildViewClickListener

/** The edit profile form, with the members the shared observers use. */
abstract class ProfileEditFragment : Fragment() {
    abstract val binding: Binding
    abstract var industryLabel: String
    abstract var profileSettingResponse: ProfileSettingResponse?
    /** The country picked on the form, which the state list is limited to. */
    @JvmField
    var selectedCountry: CountryState.Country? = null

    /** The input, field and error view the country and state lists write their pick into. */
    @JvmField
    var countryInput: EditText? = null
    @JvmField
    var countryField: UserProfileFieldsItem? = null
    @JvmField
    var countryError: TextView? = null
    @JvmField
    var stateInput: EditText? = null
    @JvmField
    var stateField: UserProfileFieldsItem? = null
    @JvmField
    var stateError: TextView? = null

    /** Shows the cover image that profileSettingResponse names (template or custom). */
    abstract fun renderCoverImage()

    /** A row for a repeatable profile field, numbered [position]; [removable] rows carry a remove button. */
    abstract fun createField(field: UserProfileFieldsItem?, position: Int, values: ArrayList<*>, removable: Boolean,
                             listener: ChildViewClickListener): View

    /** The form and, while a picture uploads, the upload progress shown in its place. */
    @JvmField
    var contentLayout: LinearLayout? = null
    @JvmField
    var progressLayout: LinearLayout? = null
    @JvmField
    var uploadIcon: ImageView? = null
    @JvmField
    var progressText: TextView? = null

    abstract fun setProfileData()

    abstract fun setupListeners()

    abstract fun loadProfileImage(imageView: ImageView, url: String?, name: String)

    abstract fun setUserProfileFields(fields: List<UserProfileFieldsItem?>?)

    interface Binding {
        val layoutContent: View
        val layoutIndustry: View
        val etIndustry: EditText
        val tvIndustryLabel: TextView
        val tvIndustryError: TextView
        val imgProfile: CircularImageView
    }
}
