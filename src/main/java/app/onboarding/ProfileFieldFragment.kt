/*
 * Lets the user edit the profile's phone field as a dialling code plus a number. The country list
 * is read from an asset into countries before the adapter and observer use it; then the profile is
 * fetched. Its answer takes the first field of PHONE_TYPE, marks each country whose code prefixes
 * the stored value, and puts the rest in the number input. Saving joins the selected code and the
 * number with a space back into that field, then sends the whole profile.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.observers.ResponseObserver
import com.google.gson.Gson
import com.torritra.agchemsummit2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.onboarding.CountryState
import com.torritra.models.onboarding.ProfileSettingResponse
import com.torritra.models.onboarding.UserProfileFieldsItem
import com.torritra.viewmodels.user.ProfileSettingViewModel
import country.CountryCodeAdapter

/**
 * The profile's phone field page: the dialling code picked from the countries of the asset
 * country_state_name.json, then the number; saved as "code number" into the field.
 */
class ProfileFieldFragment : BaseProfileFragment() {
    val viewModel: ProfileSettingViewModel by viewModels()
    var profileSettings: ProfileSettingResponse? = null
    var phoneField: UserProfileFieldsItem? = null
    lateinit var countries: List<CountryState.Country>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_profile_field, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Parsed again on every view creation; a missing countryState list gives an empty one.
        countries = requireContext().assets.open("country_state_name.json").bufferedReader().use {
            Gson().fromJson(it, CountryState::class.java).countryState.orEmpty()
        }
        val codes = view.findViewById<RecyclerView>(R.id.rvCountryCodes)
        val number = view.findViewById<EditText>(R.id.etPhoneNumber)
        codes.layoutManager = LinearLayoutManager(requireContext())
        codes.adapter = CountryCodeAdapter(countries)
        viewModel.error.observe(viewLifecycleOwner, ResponseObserver(this))
        viewModel.response.observe(viewLifecycleOwner) { answer ->
            profileSettings = answer.success?.data as ProfileSettingResponse?
            phoneField = profileSettings?.userProfileFields?.firstOrNull { it?.fieldTypeId == PHONE_TYPE }
            view.findViewById<TextView>(R.id.tvFieldName).text = phoneField?.fieldName
            val value = phoneField?.fieldValue.orEmpty()
            // A country matches only when its code is followed by a space. For example, "+1 555"
            // marks a "+1" code, but "+12 345" does not. Countries with a null code never match.
            countries.forEach { it.isSelected = it.phoneCode != null && value.startsWith(it.phoneCode + " ") }
            codes.adapter?.notifyDataSetChanged()
            // With no match, the stored value goes into the input whole.
            number.setText(countries.firstOrNull { it.isSelected }?.let { value.removePrefix(it.phoneCode + " ") } ?: value)
        }
        viewModel.fetchProfile(Request(Payload(UserProfileFieldsItem())))
        view.findViewById<View>(R.id.btnSave).setOnClickListener {
            val code = countries.firstOrNull { it.isSelected }?.phoneCode
            // With no country selected, only the number is kept, without a leading space.
            phoneField?.fieldValue = listOfNotNull(code, number.text.toString()).joinToString(" ")
            // Before the profile arrives there is nothing to send, so nothing is saved.
            profileSettings?.let { viewModel.saveProfile(Request(Payload(it))) }
        }
    }

    companion object {
        /** The field type of a phone number. */
        const val PHONE_TYPE = "5"
    }
}
