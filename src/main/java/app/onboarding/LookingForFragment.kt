package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import app.callbacks.LookingForOptionsObserver
import app.callbacks.ValueCallback
import app.chat.ResponseObserver
import app.chat.databinding.FragmentLookingForBinding
import app.config.EventConfig
import app.observers.ResponseObserver2
import app.reception.OptionPickerDialog
import app.utils.AppUtils
import com.torritra.agchemsummit2022.R
import com.torritra.customview.ProgressButton
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.onboarding.Gender
import com.torritra.models.onboarding.ProfileSettingResponse
import com.torritra.models.onboarding.ProfileUpdateRequest
import com.torritra.models.onboarding.UserProfileFieldsItem
import com.torritra.models.statecall.StateCallResponse
import com.torritra.ui.activity.profile.ProfileActivity
import com.torritra.viewmodels.user.ProfileSettingViewModel

/**
 * Lets the user pick what they are looking for and what they offer from option lists and save both
 * to the profile. onViewCreated wires the click listeners, asks ProfileSettingViewModel for the
 * LOOKING_FOR_LIST options and observes the option list, update response and error. It also copies
 * stateCallResponse from a hosting ProfileActivity, which decides whether the fields are
 * mandatory. Tapping a field opens an OptionPickerDialog whose pick is written to the field and to
 * profileSettingResponse. The save button validates both fields and sends a ProfileUpdateRequest.
 */
class LookingForFragment : BaseProfileFragment(), View.OnClickListener {

    lateinit var binding: FragmentLookingForBinding

    val viewModel by viewModels<ProfileSettingViewModel>()
    /**
     * Picks are copied here only when it is non-null; the text fields are updated either way.
     */
    var profileSettingResponse: ProfileSettingResponse? = null
    /**
     * Each picker is built from its list; an empty list opens a picker with no options.
     */
    var lookingForOptions : ArrayList<Gender> = ArrayList()
    var offeringOptions = ArrayList<Gender>()
    /**
     * Stays null unless the host is a ProfileActivity, and then isLookingForMandatory returns
     * false.
     */
    var stateCallResponse: StateCallResponse? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(LayoutInflater.from(requireContext()), R.layout.fragment_looking_for, null, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AppUtils.styleButton(requireContext(), binding.btnSaveProfile, true)

        binding.btnSaveProfile.setOnClickListener(this)
        binding.edtLookingFor.setOnClickListener(this)
        binding.edtOffering.setOnClickListener(this)

        AppUtils.styleEditText(requireContext(), binding.edtLookingFor, 1)
        AppUtils.styleEditText(requireContext(), binding.edtOffering, 1)

        // An empty UserProfileFieldsItem wrapped in a request. It is passed only to the
        // LookingForOptionsObserver for the looking-for list.
        val request = UserProfileFieldsItem().run {
            Request(Payload(this))
        }

        // Empty payload; the event id and the list key choose which options the server returns.
        viewModel.fetchOptions(Request(Payload()), EventConfig.eventId.toString(), "LOOKING_FOR_LIST")

        viewModel.lookingForList.observe(viewLifecycleOwner, LookingForOptionsObserver(this, request))

        viewModel.response.observe(viewLifecycleOwner, ResponseObserver2(this))
        viewModel.error.observe(viewLifecycleOwner, ResponseObserver(this))

        // Under any other host activity neither field is ever mandatory.
        if(activity is ProfileActivity){
            val activityPA: ProfileActivity = getActivity() as ProfileActivity
            stateCallResponse = activityPA.stateCallResponse
        }

    }

    /**
     * A null button is ignored; disabling it while loading stops repeat taps from sending more
     * update requests.
     */
    fun setButtonLoading(button: ProgressButton?, isLoading: Boolean) {

        if (button == null)
            return

        button.isEnabled = !isLoading
        button.setLoading(isLoading)

        if (isLoading) {
            AppUtils.styleButton(requireContext(), button, false)
        } else {
            AppUtils.styleButton(requireContext(), button, true)
        }
    }

    override fun onClick(v: View?) {

        when (v?.id) {

            binding.btnSaveProfile.id -> {

                // Both checks run before anything is sent so both error messages can appear
                // together. Example: mandatory "YES", looking-for blank after trim, offering
                // "Jobs" shows only the looking-for error and sends nothing.
                var isLookingForValid = true
                if (isLookingForMandatory() && binding.edtLookingFor.text.toString().trim().isEmpty()) {
                    binding.tvLookingForError.setText(getString(R.string.PLEASE_SELECT_AN_OPTION))
                    binding.tvLookingForError.visibility = View.VISIBLE
                    isLookingForValid = false
                }

                var isOfferingValid = true
                // The offering check also depends on isLookingForMandatory, so both fields are
                // required or optional together.
                if (isLookingForMandatory() && binding.edtOffering.text.toString().trim().isEmpty()) {
                    binding.tvOfferingError.setText(getString(R.string.PLEASE_SELECT_AN_OPTION))
                    binding.tvOfferingError.visibility = View.VISIBLE
                    isOfferingValid = false
                }

                if (isLookingForValid && isOfferingValid) {
                    // Errors are cleared only on a passing attempt; after a failed one they remain
                    // visible until the next successful save.
                    binding.tvLookingForError.visibility = View.GONE
                    binding.tvOfferingError.visibility = View.GONE

                    // Untrimmed text is sent, and when the fields are not mandatory empty strings
                    // pass through unchanged.
                    val profileUpdateRequest = ProfileUpdateRequest(
                            lookingfor = binding.edtLookingFor.text.toString(),
                            offering = binding.edtOffering.text.toString()
                    )

                    setButtonLoading(binding.btnSaveProfile, true)
                    viewModel.updateProfile(Request(Payload(profileUpdateRequest)))
                }

            }

            binding.edtLookingFor.id -> {

               // The current field text marks which option starts selected; Gender is reused as
               // the option item, with each option's name as its value.
               val selectedValue = binding.edtLookingFor.text.toString()
                val options = ArrayList<Gender>()

                lookingForOptions.forEach {
                    // The match is exact and case-sensitive, so "Mentor" does not select "mentor".
                    options.add(Gender(value = it?.name, isSelected = selectedValue.equals(it?.name)))
                }
                val optionPickerDialog = OptionPickerDialog.newInstance(getString(R.string.LOOKING_FOR), options, selectedValue)
                optionPickerDialog.show((activity as FragmentActivity).supportFragmentManager, OptionPickerDialog.TAG)
                optionPickerDialog.setValueCallback(object : ValueCallback {
                    override fun onValueSelected(selectedOption: Any?) {
                        // For a null selection Kotlin's toString gives the text "null", which
                        // would be stored and displayed.
                        profileSettingResponse?.lookingfor = selectedOption.toString()
                        binding.edtLookingFor.setText(selectedOption.toString())
                    }
                })

            }

            binding.edtOffering.id -> {

                val selectedValue = binding.edtOffering.text.toString()
                val options = ArrayList<Gender>()

                offeringOptions?.forEach {
                    options.add(Gender(value = it?.name, isSelected = selectedValue.equals(it?.name)))
                }
                val optionPickerDialog = OptionPickerDialog.newInstance(getString(R.string.OFFERING), options, selectedValue)
                optionPickerDialog.show((activity as FragmentActivity).supportFragmentManager, OptionPickerDialog.TAG)
                optionPickerDialog.setValueCallback(object : ValueCallback {
                    override fun onValueSelected(selectedOption: Any?) {
                        profileSettingResponse?.offering = selectedOption.toString()
                        binding.edtOffering.setText(selectedOption.toString())
                    }
                })

            }

        }
    }

    /**
     * Case-insensitive, so "yes" or "Yes" count as mandatory; a null stateCallResponse or flag
     * compares unequal to "YES" and yields false.
     */
    fun isLookingForMandatory(): Boolean {
        return stateCallResponse?.isLookingForMandatory.equals("YES",true)
    }

}
