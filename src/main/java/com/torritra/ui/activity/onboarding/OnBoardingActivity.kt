package com.torritra.ui.activity.onboarding

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.InterestsAdapter
import app.callbacks.IntCallback
import app.config.EventConfig
import app.onboarding.ProfileFieldTextWatcher
import app.onboarding.listeners.ChildViewClickListener
import app.onboarding.listeners.ClickRevealListener
import app.onboarding.listeners.FieldClickListener
import app.onboarding.listeners.FieldFocusListener
import app.onboarding.listeners.OnboardingOptionsObserver
import app.onboarding.listeners.ProfileUpdateTask
import app.ui.update.UiUpdateRunnable
import base.InjectedActivity
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ui.ViewClickListener
import com.torritra.agchemsummit2022.R
import com.torritra.customview.CustomEditTextWithCounter
import com.torritra.di.Store
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.image.UrlListsItem
import com.torritra.models.onboarding.CountryState
import com.torritra.models.onboarding.Gender
import com.torritra.models.onboarding.IndustryItem
import com.torritra.models.onboarding.ProfileSettingResponse
import com.torritra.models.onboarding.ProfileUpdateRequest
import com.torritra.models.onboarding.UserProfileFieldsItem
import com.torritra.utils.CircularImageView
import com.torritra.viewmodels.user.ProfileSettingViewModel
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * The onboarding steps, started by the main screen for a profile not yet onboarded: the interests,
 * the profile (picture, cover image, profile fields) and the social link. Each step sends what it
 * holds; the last one marks onboarding done and returns to the main screen once the server has it.
 */
class OnBoardingActivity : InjectedActivity() {
    /** The views of the onboarding layout. */
    class Binding(activity: Activity) {
        @JvmField val imgProfile: CircularImageView = activity.findViewById(R.id.imgProfile)
        @JvmField val ivCover: ImageView = activity.findViewById(R.id.ivCover)
        @JvmField val tvStepTitle: TextView = activity.findViewById(R.id.tvStepTitle)
        @JvmField val rvInterests: RecyclerView = activity.findViewById(R.id.rvInterests)
        @JvmField val layoutProfile: View = activity.findViewById(R.id.layoutProfile)
        @JvmField val layoutFields: LinearLayout = activity.findViewById(R.id.layoutFields)
        @JvmField val etInput: EditText = activity.findViewById(R.id.etInput)
        @JvmField val btnSkip: View = activity.findViewById(R.id.btnSkip)
        @JvmField val btnNext: View = activity.findViewById(R.id.btnNext)
        @JvmField val loader: View = activity.findViewById(R.id.loader)
    }

    lateinit var binding: Binding

    private val profileViewModel: ProfileSettingViewModel by viewModels()
    private val interestsAdapter = InterestsAdapter()

    /** The step shown: 0 the interests, 1 the profile, 2 the social link (the last). */
    @JvmField
    var step = 0

    /** What the image being picked becomes once uploaded: 0 the profile picture, 1 the cover image. */
    private var uploadMode = 0

    /** Set once the upload's answer has come: the form is shown again. */
    private var uploaded = false

    /** Set when the last step is sent: its answer ends onboarding. */
    private var done = false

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

    /** The form and, while a picture uploads, the upload progress shown in its place. */
    @JvmField
    var contentLayout: LinearLayout? = null
    @JvmField
    var progressLayout: LinearLayout? = null
    @JvmField
    var uploadIcon: ImageView? = null
    @JvmField
    var progressText: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding)
        binding = Binding(this)
        contentLayout = findViewById(R.id.layoutContent)
        progressLayout = findViewById(R.id.layoutProgress)
        uploadIcon = findViewById(R.id.ivUpload)
        progressText = findViewById(R.id.tvProgress)
        binding.rvInterests.layoutManager = LinearLayoutManager(this)
        binding.rvInterests.adapter = interestsAdapter
        binding.imgProfile.setOnClickListener { pickImage(0) }
        binding.ivCover.setOnClickListener { pickImage(1) }
        binding.btnSkip.setOnClickListener(ViewClickListener(this))
        binding.btnNext.setOnClickListener {
            updateFields()
            proceedToNextStep()
        }
        profileViewModel.error.observe(this, OnboardingOptionsObserver(this, 0))
        profileViewModel.lookingForList.observe(this, OnboardingOptionsObserver(this, 1))
        profileViewModel.lookingForList.observe(this, OnboardingOptionsObserver(this, 2))
        profileViewModel.response.observe(this) { onResponse(it) }
        profileViewModel.fetchProfile(Request(Payload(UserProfileFieldsItem())))
        showStep()
    }

    /** The profile (the first loads the form and then the option lists), an upload's file, or the last step's answer. */
    private fun onResponse(response: CommonResponse<*>) {
        dismissLoader()
        when (val data = response.success?.data) {
            is UrlListsItem -> {
                uploaded = true
                showForm()
                runOnUiThread(ProfileUpdateTask(this, data, uploadMode))
            }
            is ProfileSettingResponse -> if (done) {
                setResult(RESULT_OK)
                finish()
            } else if (profileSettingResponse == null) {
                profileSettingResponse = data
                showProfile(data)
                profileViewModel.fetchOptions(Request(Payload()), EventConfig.eventId.toString(), "INTEREST_LIST,LOOKING_FOR_LIST")
            }
        }
    }

    private fun showForm() {
        contentLayout?.visibility = View.VISIBLE
        progressLayout?.visibility = View.GONE
    }

    private fun showProfile(profile: ProfileSettingResponse) {
        binding.etInput.setText(profile.linkdinUrl)
        binding.layoutFields.removeAllViews()
        // One block of rows per shown field; a field whose properties allow more rows ("limit") has "add another".
        for (field in profile.userProfileFields.orEmpty()) {
            if (field.isShow.equals(valueMatch.YES.toString(), true)) {
                val rows = LinearLayout(this)
                rows.orientation = LinearLayout.VERTICAL
                rows.addView(createFieldView(field, 1, arrayListOf(field.fieldValue), false, null))
                binding.layoutFields.addView(rows)
                val limit = field.properties?.let { JSONObject(it).optInt("limit", 1) } ?: 1
                if (limit > 1) {
                    val addAnother = TextView(this)
                    addAnother.setText(R.string.ADD_ANOTHER)
                    addAnother.setOnClickListener(ClickRevealListener(field.errorView, rows, this, field, limit, addAnother, limit))
                    binding.layoutFields.addView(addAnother)
                }
            }
        }
    }

    private fun showStep() {
        binding.tvStepTitle.setText(intArrayOf(R.string.ONBOARDING_INTERESTS, R.string.ONBOARDING_PROFILE, R.string.ONBOARDING_SOCIAL)[step])
        binding.rvInterests.visibility = if (step == 0) View.VISIBLE else View.GONE
        binding.layoutProfile.visibility = if (step == 1) View.VISIBLE else View.GONE
        binding.etInput.visibility = if (step == 2) View.VISIBLE else View.GONE
    }

    /** Asks the device for an image; the picked one is uploaded as [mode] says. */
    private fun pickImage(mode: Int) {
        uploadMode = mode
        startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || uri == null) return
        val bytes = contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: return
        uploaded = false
        profileViewModel.uploadImage(uri.lastPathSegment ?: "image", bytes, object : IntCallback {
            override fun onIntValue(value: Int) = runOnUiThread {
                UiUpdateRunnable(this@OnBoardingActivity, value).run()
                // A progress that lands after the answer leaves the form shown.
                if (uploaded) showForm()
            }
        })
    }

    fun getViewModel(): ProfileSettingViewModel = profileViewModel

    fun getInterestsAdapter(): InterestsAdapter = interestsAdapter

    /**
     * A row for a profile field, numbered [position]: a date field opens the date picker, the country
     * and state fields (ids 9, 10) their lists, any other is typed and checked when it loses focus;
     * [removable] rows carry a remove button.
     */
    fun createFieldView(profileField: UserProfileFieldsItem?, position: Int, values: ArrayList<*>, removable: Boolean,
                        listener: ChildViewClickListener?): View {
        val field = profileField ?: UserProfileFieldsItem()
        val row = LinearLayout(this)
        row.orientation = LinearLayout.VERTICAL
        row.addView(TextView(this).apply { text = if (position > 1) "${field.fieldName} $position" else field.fieldName })
        val error = TextView(this)
        field.errorView = error
        val value = values.firstOrNull()?.toString()
        if (field.fieldTypeId == DATE_FIELD) {
            val input = CustomEditTextWithCounter(this)
            input.setText(value)
            input.getEditTextView()?.isFocusable = false
            input.getEditTextView()?.setOnClickListener(FieldClickListener(this, input, field, error))
            row.addView(input)
        } else {
            val input = EditText(this)
            input.setText(value)
            if (field.defaultFieldId == "9" || field.defaultFieldId == "10") {
                input.isFocusable = false
                input.setOnClickListener(FieldClickListener(this, field, input, error))
            } else {
                input.addTextChangedListener(ProfileFieldTextWatcher(field, input))
                val maxLength = field.properties?.let { JSONObject(it).optInt("maxLength", MAX_LENGTH) } ?: MAX_LENGTH
                val unit = Ref.ObjectRef<String>().apply { element = getString(R.string.CHARACTERS) }
                input.onFocusChangeListener = FieldFocusListener(input, maxLength, field, this, error, maxLength, unit)
            }
            row.addView(input)
        }
        row.addView(error)
        if (removable) row.addView(Button(this).apply { setText(R.string.REMOVE); setOnClickListener(listener) })
        return row
    }

    /** Shows the uploaded picture named by selectedImageName as the cover image, kept on the profile. */
    fun applyCustomImage() {
        profileSettingResponse?.coverImage = selectedImageName
        profileSettingResponse?.coverImageType = selectedImageType
        Glide.with(this).load(Store.imageBaseUrl + "cover/" + selectedImageName).into(binding.ivCover)
    }

    fun dismissLoader() {
        binding.loader.visibility = View.GONE
    }

    fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /** The current step's input: the social link typed. */
    var inputText: String
        get() = binding.etInput.text.toString()
        set(value) = binding.etInput.setText(value)

    /** Writes the step's input into the profile: the interests picked, or the link typed. */
    fun updateFields() {
        val profile = profileSettingResponse ?: return
        when (step) {
            0 -> profile.intrests = interestsAdapter.interestList.filter { it?.selected == true }.mapNotNull { it?.name }
            2 -> profile.linkdinUrl = inputText
        }
    }

    /** Sends what the step holds and shows the next one; the last step also marks onboarding done. */
    fun proceedToNextStep() {
        val profile = profileSettingResponse
        val request = ProfileUpdateRequest()
        when (step) {
            0 -> request.intrests = profile?.intrests
            1 -> {
                request.userProfileFields = profile?.userProfileFields
                request.coverImage = profile?.coverImage
                request.coverImageType = profile?.coverImageType
            }
            else -> {
                request.linkdinUrl = profile?.linkdinUrl
                request.onboardingDone = valueMatch.YES.toString()
                done = true
            }
        }
        profileViewModel.updateProfile(Request(Payload(request)))
        if (!done) {
            step++
            showStep()
        }
    }

    /** The values of the profile fields' yes/no flags, as the server writes them. */
    enum class valueMatch { YES, NO }

    companion object {
        const val PICK_IMAGE = 7
        /** The field type of a date field, picked from a calendar. */
        const val DATE_FIELD = "4"
        const val MAX_LENGTH = 250
    }
}
