package com.torritra.ui.activity.onboarding

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import android.view.View
import android.widget.EditText
import app.adapters.InterestsAdapter
import app.onboarding.listeners.ChildViewClickListener
import com.torritra.models.onboarding.CountryState
import com.torritra.models.onboarding.Gender
import com.torritra.models.onboarding.IndustryItem
import com.torritra.models.onboarding.ProfileSettingResponse
import com.torritra.models.onboarding.UserProfileFieldsItem
import com.torritra.utils.CircularImageView
import com.torritra.viewmodels.user.ProfileSettingViewModel

/** The onboarding steps, started by the main screen for a profile not yet onboarded; its screen is the profile area's. */
abstract class OnBoardingActivity : AppCompatActivity() {
    /** The views of the onboarding layout that the profile listeners reach. */
    class Binding(@JvmField val imgProfile: CircularImageView)

    lateinit var binding: Binding

    /** The profile as loaded and as the steps fill it. */
    @JvmField
    var profileSettingResponse: ProfileSettingResponse? = null

    /** The interests offered, each picked when the profile names it. */
    @JvmField
    val industryList = ArrayList<IndustryItem?>()

    /** The looking-for options, and the copy the offering step lists. */
    @JvmField
    val lookingForItems = ArrayList<Gender>()
    @JvmField
    val lookingForItemsCopy = ArrayList<Gender>()

    /** The country picked, which the state list is limited to. */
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

    /** The cover image picked: its file name and its type (a template's, or CUSTOM for an upload). */
    @JvmField
    var selectedImageName: String = ""
    @JvmField
    var selectedImageType: String = ""

    abstract fun getViewModel(): ProfileSettingViewModel

    abstract fun getInterestsAdapter(): InterestsAdapter

    /** A row for a repeatable profile field, numbered [position]; [removable] rows carry a remove button. */
    abstract fun createFieldView(field: UserProfileFieldsItem?, position: Int, values: ArrayList<*>, removable: Boolean,
                                 listener: ChildViewClickListener): View

    /** Shows the uploaded picture named by selectedImageName as the cover image. */
    abstract fun applyCustomImage()

    abstract fun dismissLoader()

    abstract fun showToast(message: String)

    /** The current step's input, the step's fields refreshed from it, and the move to the next step. */
    abstract var inputText: String

    abstract fun updateFields()

    abstract fun proceedToNextStep()

    /** The form and, while a picture uploads, the upload progress shown in its place. */
    @JvmField
    var contentLayout: LinearLayout? = null
    @JvmField
    var progressLayout: LinearLayout? = null
    @JvmField
    var uploadIcon: ImageView? = null
    @JvmField
    var progressText: TextView? = null

    /** The values of the profile fields' yes/no flags, as the server writes them. */
    enum class valueMatch { YES, NO }
}
