/*
 * Builds an edit-profile form and sends it back as one request. On view creation it registers
 * observers on the main view model, asks a separately keyed view model for the event's industry
 * list (kept as Gender options for the picker), and fetches the profile. setProfileData and
 * setUserProfileFields lay out the cover and one block of rows per shown field, each row carrying
 * a click listener or text watcher bound to its field. A picture upload goes through a third keyed
 * view model, and its answer updates the picture names in profileSettingResponse. save() does
 * nothing while profileSettingResponse is null; otherwise it checks required inputs before sending
 * those settings.
 */
package app.onboarding

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.clip.ViewFactory
import app.config.EventConfig
import app.observers.ResponseObserver
import app.observers.ResponseObserver2
import app.onboarding.listeners.ChildViewClickListener
import app.onboarding.listeners.ClickRevealListener
import app.onboarding.listeners.FieldClickListener
import app.reception.OptionPickerDialog
import app.utils.AppPreferences
import app.utils.AppUtils
import com.bumptech.glide.Glide
import com.torritra.agchemsummit2022.R
import com.torritra.customview.CustomEditTextWithCounter
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.onboarding.CountryState
import com.torritra.models.onboarding.Gender
import com.torritra.models.onboarding.IndustryListResponse
import com.torritra.models.onboarding.ProfileSettingResponse
import com.torritra.models.onboarding.UserProfileFieldsItem
import com.torritra.utils.CircularImageView
import com.torritra.viewmodels.user.ProfileSettingViewModel
import org.json.JSONObject

/**
 * The edit-profile form: the profile's fields (default ones into the settings, custom ones into their
 * field), the industry picked from the event's list, the picture and cover; saved as one request.
 */
class ProfileEditFragment : BaseProfileFragment() {
    lateinit var binding: Binding
    /**
     * Title handed to the industry picker dialog; it starts empty.
     */
    var industryLabel = ""
    var profileSettingResponse: ProfileSettingResponse? = null
    val viewModel: ProfileSettingViewModel by viewModels()
    /** A second profile view model, kept apart so the industries' answer never reaches the form's observers. */
    private val optionsViewModel by lazy { ViewModelProvider(this)["options", ProfileSettingViewModel::class.java] }
    /**
     * The event's industries as picker options. The whole list is replaced when the options answer
     * arrives, so the picker offers no choices before then.
     */
    var industries = ArrayList<Gender>()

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

    /** The form and, while a picture uploads, the upload progress shown in its place. */
    @JvmField
    var contentLayout: LinearLayout? = null
    @JvmField
    var progressLayout: LinearLayout? = null
    @JvmField
    var uploadIcon: ImageView? = null
    @JvmField
    var progressText: TextView? = null

    /**
     * The progress views are looked up from the root rather than from Binding, and kept in the
     * nullable fields above.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = Binding(inflater.inflate(R.layout.fragment_profile_edit, container, false))
        contentLayout = binding.layoutContent
        progressLayout = binding.root.findViewById(R.id.layoutProgress)
        uploadIcon = binding.root.findViewById(R.id.imgUpload)
        progressText = binding.root.findViewById(R.id.tvProgress)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The three streams of the main view model each get their own observer class. Bound to the
        // view's lifecycle, they stop when the view is destroyed.
        viewModel.response.observe(viewLifecycleOwner, ResponseObserver2(this))
        viewModel.error.observe(viewLifecycleOwner, ResponseObserver(this))
        viewModel.saved.observe(viewLifecycleOwner, app.chat.ResponseObserver(this))
        // Only a non-null industry list replaces industries, so a failed answer leaves the
        // previous options. Each item keeps just its name.
        optionsViewModel.lookingForList.observe(viewLifecycleOwner) { answer ->
            (answer.success?.data as IndustryListResponse?)?.industry?.let { list -> industries = list.mapTo(ArrayList()) { Gender(it.name) } }
        }
        // The request is keyed by the event id and the list name "INDUSTRY_LIST"; its answer
        // arrives at the observer above.
        optionsViewModel.fetchOptions(Request(Payload()), EventConfig.eventId, "INDUSTRY_LIST")
        binding.btnSave.setOnClickListener { save() }
        refreshProfile()
    }

    /** Reads the saved profile again into the form. */
    fun refreshProfile() {
        viewModel.fetchProfile(Request(Payload(UserProfileFieldsItem())))
    }

    /** Shows the cover image that profileSettingResponse names (template or custom). */
    fun renderCoverImage() {
        // The cover's type is kept as the image view's content description.
        binding.imgCover.contentDescription = profileSettingResponse?.coverImageType
        Glide.with(this).load(profileSettingResponse?.coverImage).into(binding.imgCover)
    }

    /** Starts the form over for the settings just received: the cover and no field rows yet. */
    fun setProfileData() {
        renderCoverImage()
        // setUserProfileFields appends to layoutFields, so clearing it here keeps a second arrival
        // of settings from stacking a duplicate block for each field.
        binding.layoutFields.removeAllViews()
    }

    fun setupListeners() {
        // The cover sheet gets a callback holding this fragment, through which a chosen cover
        // comes back.
        binding.imgCover.setOnClickListener {
            CoverImageFragment().apply { valueCallback = CoverImageSelectCallback(this@ProfileEditFragment) }.show(parentFragmentManager, CoverImageFragment.TAG)
        }
        binding.imgProfile.setOnClickListener {
            // When storage is readable, the picker opens at once. Otherwise the permission request
            // reuses PICK_PICTURE as its code, and onRequestPermissionsResult continues from
            // there.
            if (androidx.core.content.ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.READ_EXTERNAL_STORAGE) == android.content.pm.PackageManager.PERMISSION_GRANTED) pickPicture()
            else requestPermissions(arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE), PICK_PICTURE)
        }
        binding.etIndustry.setOnClickListener {
            // Options are built from the industry's current text.
            val current = binding.etIndustry.text.toString()
            // An option is marked selected when its value equals the text now shown. For example,
            // with "Seeds" in the field, only the option valued "Seeds" is marked.
            val picker = OptionPickerDialog.newInstance(industryLabel, ArrayList(industries.map { Gender(it.value, it.value == current) }), current)
            // ProfileIndustryListener gets this fragment, through which the picked industry comes
            // back.
            picker.setValueCallback(ProfileIndustryListener(this))
            picker.show(parentFragmentManager, OptionPickerDialog.TAG)
        }
    }

    fun loadProfileImage(imageView: ImageView, url: String?, name: String) {
        // A null url is passed on as an empty string, together with the initials of name.
        AppUtils.loadProfileImage(requireContext(), imageView, null, url.orEmpty(), AppUtils.getInitials(name))
    }

    /** The picture upload, apart from the form's answers: its progress shows in place of the form. */
    private val uploadViewModel by lazy { ViewModelProvider(this)["upload", ProfileSettingViewModel::class.java] }

    private fun pickPicture() = startActivityForResult(android.content.Intent(android.content.Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_PICTURE)

    /** Storage refused: a dialog offers the app's settings page, where it can be allowed. */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // An empty grantResults has no first entry, so it is handled as a refusal.
        if (grantResults.firstOrNull() == android.content.pm.PackageManager.PERMISSION_GRANTED) pickPicture()
        else app.dialogs.ConfirmDialog.newInstance(requireActivity(), getString(R.string.PERMISSION_NEEDED), getString(R.string.PERMISSION_STORAGE_MESSAGE),
            getString(R.string.OPEN_SETTINGS), getString(R.string.CANCEL), PermissionSettingsCallback(this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // Another request code, a cancelled pick or a result without a uri ends here.
        if (requestCode != PICK_PICTURE || resultCode != android.app.Activity.RESULT_OK || uri == null) return
        // The whole image is read into memory; if the resolver opens no stream, the handler
        // returns without uploading.
        val bytes = requireContext().contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: return
        // Only an answer whose data is a UrlListsItem is used; other answers are ignored.
        uploadViewModel.response.observe(viewLifecycleOwner) { answer ->
            val file = answer.success?.data as? com.torritra.models.image.UrlListsItem ?: return@observe
            // The form comes back and the upload progress is hidden.
            contentLayout?.visibility = View.VISIBLE
            progressLayout?.visibility = View.GONE
            // Both the original and the thumbnail name take the uploaded file's name, so the next
            // save sends it as the picture. Nothing changes when the settings or their pictures
            // are null.
            profileSettingResponse?.profilePictures?.apply { orignal = file.fileName; thumb = file.fileName }
            // The URL is the base URL, then "profile/", then the file name. For example, file
            // "a.jpg" gives base + "profile/a.jpg".
            loadProfileImage(binding.imgProfile, com.torritra.di.Store.imageBaseUrl + "profile/" + file.fileName, profileSettingResponse?.firstName.orEmpty())
        }
        // The last path segment of the uri names the upload, or "image" when there is none;
        // UiThreadIntCallback gets this fragment.
        uploadViewModel.uploadImage(uri.lastPathSegment ?: "image", bytes, UiThreadIntCallback(this))
    }

    /** One labelled block per shown field (social links have their own page): its rows, error and, for a repeatable field, "add another". */
    fun setUserProfileFields(fields: List<UserProfileFieldsItem?>?) {
        // Only fields with isShow "YES" are laid out. The type test is a substring test, so an id
        // such as "17" is left out as well as "7". A null fieldTypeId is kept.
        fields.orEmpty().filterNotNull().filter { it.isShow == "YES" && it.fieldTypeId?.contains("7") != true }.forEach { field ->
            val rows = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
            // A required field's label gets a star, e.g. "Company" becomes "Company*".
            val label = field.fieldName.orEmpty() + if (field.isRequired == "YES") "*" else ""
            // The error view starts hidden and is stored on the field, so save() can show it and
            // the rows can share it.
            val error = ViewFactory.createTextView(requireContext(), getString(R.string.EDIT_PROFILE_ERROR_PREFIX, field.fieldName), R.color.color_ef574c, 0f)
            error.visibility = View.GONE
            field.errorView = error
            // The row limit is read from the properties JSON key "limit", defaulting to 1. For
            // example, {"limit":3} gives 3, and no properties gives 1. A properties string that is
            // not JSON makes JSONObject throw.
            val limit = field.properties?.let { JSONObject(it).optInt("limit", 1) } ?: 1
            // A repeatable field splits its value on commas and drops blanks, e.g. "a,,b" gives
            // two rows. With limit 1, the whole value, commas included, fills one row.
            val values = if (limit > 1) field.fieldValue.orEmpty().split(",").filter { it.isNotBlank() } else listOf(field.fieldValue.orEmpty())
            val addButton = TextView(requireContext()).apply { text = getString(R.string.ADD_ANOTHER) }
            // At least one row is made, empty when there are no values. Rows are numbered from 1,
            // every row after the first is removable, and each gets a listener sharing this
            // block's rows, limit and add button.
            values.ifEmpty { listOf("") }.forEachIndexed { i, value ->
                rows.addView(createField(field, i + 1, arrayListOf(value), i > 0, ChildViewClickListener(rows, limit, addButton)))
            }
            // Added in the order label, rows, then error, so the error sits under the last row.
            binding.layoutFields.addView(TextView(requireContext()).apply { text = label })
            binding.layoutFields.addView(rows)
            binding.layoutFields.addView(error)
            if (limit > 1) {
                // The add button is hidden once the row count equals the limit, e.g. limit 3 with
                // "a,b,c".
                addButton.visibility = if (rows.childCount == limit) View.GONE else View.VISIBLE
                addButton.setOnClickListener(ClickRevealListener(error, rows, this, field, limit, addButton, limit))
                binding.layoutFields.addView(addButton)
            }
        }
    }

    /**
     * A row for a repeatable profile field, numbered [position], showing the first of [values]: a date
     * field opens a date picker, country and state fields their list; [removable] rows carry a remove button.
     */
    fun createField(field: UserProfileFieldsItem?, position: Int, values: ArrayList<*>, removable: Boolean,
                    listener: ChildViewClickListener): View {
        val row = LinearLayout(requireContext())
        // Without a field error view, a fresh detached TextView stands in.
        val error = field?.errorView ?: TextView(requireContext())
        // Position 1 keeps the bare name; position 2 of "Email" is hinted "Email 2".
        val hint = field?.fieldName.orEmpty() + if (position > 1) " $position" else ""
        // Only the first value is shown; an empty list gives an empty input.
        val text = values.firstOrNull()?.toString().orEmpty()
        val input: View = when {
            // A date input is not focusable, so a tap reaches FieldClickListener instead of the
            // keyboard. getEditTextView() must not return null here.
            field?.fieldTypeId == DATE_TYPE -> CustomEditTextWithCounter(requireContext()).also { date ->
                date.getEditTextView()!!.apply { this.hint = hint; isFocusable = false; setText(text) }
                date.getEditTextView()!!.setOnClickListener(FieldClickListener(this, date, field, error))
            }
            // These two default field ids also get a non-focusable input whose click goes to
            // FieldClickListener. The arguments use the constructor taking the field before the
            // input.
            field?.defaultFieldId == "9" || field?.defaultFieldId == "10" -> EditText(requireContext()).also {
                it.hint = hint; it.isFocusable = false; it.setText(text)
                it.setOnClickListener(FieldClickListener(this, field, it, error))
            }
            else -> EditText(requireContext()).also {
                it.hint = hint; it.setText(text); it.inputType = InputType.TYPE_CLASS_TEXT
                // Default fields get ProfileFieldWatcher and custom ones ProfileFieldTextWatcher.
                // A null field is replaced by a new empty item, so the watcher always has one.
                it.addTextChangedListener(if (field?.isDefault == "YES") ProfileFieldWatcher(field, error, this, false) else ProfileFieldTextWatcher(field ?: UserProfileFieldsItem(), it))
            }
        }
        // Zero width with weight 1 lets the input take all the width left beside the delete icon.
        row.addView(input, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        if (removable) {
            // The delete icon hands its click to the shared ChildViewClickListener.
            row.addView(ImageView(requireContext()).apply { setImageResource(R.drawable.ic_delete); setOnClickListener(listener) })
        }
        return row
    }

    /** Sends the form when the industry (if asked for and required) and every required field are filled; else shows their errors. */
    private fun save() {
        // With no settings loaded, nothing is checked or sent.
        val settings = profileSettingResponse ?: return
        var valid = true
        // The industry counts only when its block is visible and its text is blank. The preference
        // IS_INDUSTRIES_REQUIRED is compared with "YES" ignoring case, defaulting to "YES". When
        // getInstance returns null, Kotlin's nullable equals gives false, so the industry is not
        // required.
        if (binding.layoutIndustry.visibility == View.VISIBLE && binding.etIndustry.text.isBlank() &&
            AppPreferences.getInstance(requireContext())?.getString("IS_INDUSTRIES_REQUIRED", "YES").equals("YES", true)) {
            binding.tvIndustryError.visibility = View.VISIBLE
            valid = false
        }
        // Only fields laid out by setUserProfileFields have an errorView, so hidden fields never
        // block a save. Each required one with a blank value shows its error.
        settings.userProfileFields.orEmpty().filter { it?.errorView != null && it.isRequired == "YES" && it.fieldValue.isNullOrBlank() }.forEach {
            it?.errorView?.visibility = View.VISIBLE
            valid = false
        }
        // The whole settings object is sent, including fields the form did not show.
        if (valid) viewModel.saveProfile(Request(Payload(settings)))
    }

    /**
     * Each view is looked up once from the inflated root.
     */
    class Binding(val root: View) {
        val layoutContent: LinearLayout = root.findViewById(R.id.layoutContent)
        val layoutIndustry: View = root.findViewById(R.id.layoutIndustry)
        val etIndustry: EditText = root.findViewById(R.id.etIndustry)
        val tvIndustryLabel: TextView = root.findViewById(R.id.tvIndustryLabel)
        val tvIndustryError: TextView = root.findViewById(R.id.tvIndustryError)
        val imgProfile: CircularImageView = root.findViewById(R.id.imgProfile)
        val imgCover: ImageView = root.findViewById(R.id.imgCover)
        val layoutFields: LinearLayout = root.findViewById(R.id.layoutFields)
        val btnSave: Button = root.findViewById(R.id.btnSave)
    }

    companion object {
        /** The field type whose input is a date picked from a calendar. */
        const val DATE_TYPE = "4"
        /**
         * Serves both as the permission request code and as the image picker's request code.
         */
        const val PICK_PICTURE = 9
    }
}
