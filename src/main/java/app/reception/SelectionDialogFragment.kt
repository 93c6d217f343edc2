/*
 * Builds a picker for a country or a state from the bundled country_state_name.json, parsed with
 * Gson, and writes the pick into whichever host created it, an OnBoardingActivity or a
 * ProfileEditFragment. The cameFrom argument chooses the mode: "Country" shows CountryAdapter rows
 * in a RecyclerView, "State" lists the states of the SelectedCountry argument, and any other or
 * missing value falls to a plain list of country names. Each pick goes through pick, which fills
 * the host's input and field and hides its error; country picks also set the host's
 * selectedCountry.
 */
package app.reception

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.onboarding.ProfileEditFragment
import com.google.gson.Gson
import com.torritra.models.onboarding.CountryState
import com.torritra.models.onboarding.UserProfileFieldsItem
import com.torritra.ui.activity.onboarding.OnBoardingActivity
import country.CountryAdapter

/**
 * The country list (argument cameFrom "Country", a CountryAdapter) or the states of the country in
 * SelectedCountry ("State"), from the asset country_state_name.json. The pick goes into the host's country or state
 * input and field, hides that field's error, and a picked country becomes the host's selected one.
 */
class SelectionDialogFragment : DialogFragment() {
    /**
     * Each newInstance sets only one of these two fields, and the getters at the end fall back
     * from the activity to the fragment. The hosts are not kept in the arguments, so in a
     * recreated dialog both are null and a pick changes no host.
     */
    private var onBoardingActivity: OnBoardingActivity? = null
    private var profileEditFragment: ProfileEditFragment? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Read as a Serializable and compared with plain strings; any value other than "State" or
        // "Country" leads to the plain country-name list.
        val cameFrom = arguments?.getSerializable("cameFrom")
        val countries = readCountries()
        // In state mode the list comes from the first country whose name equals SelectedCountry's
        // name. With no match, or no SelectedCountry, the list is empty.
        val names: List<String> = if (cameFrom == "State") {
            val selected = arguments?.getSerializable("SelectedCountry") as CountryState.Country?
            countries.firstOrNull { it.countryName == selected?.countryName }?.states.orEmpty()
        } else {
            countries.mapNotNull { it.countryName }
        }
        // Country mode returns here, so the names worked out above go unused in that case.
        if (cameFrom == "Country") return countryList(countries)
        return AlertDialog.Builder(requireContext())
            .setItems(names.toTypedArray()) { _, which ->
                if (cameFrom == "State") {
                    pick(names[which], stateInput(), stateField(), stateError())
                } else {
                    // The names were taken from countries, so a match exists; if two countries
                    // share a name, the first one wins.
                    val country = countries.first { it.countryName == names[which] }
                    onBoardingActivity?.selectedCountry = country
                    profileEditFragment?.selectedCountry = country
                    pick(names[which], countryInput(), countryField(), countryError())
                }
            }
            .create()
    }

    /** The countries as a CountryAdapter list: the one tapped becomes the host's country. */
    private fun countryList(countries: List<CountryState.Country>): Dialog {
        val list = RecyclerView(requireContext()).apply { layoutManager = LinearLayoutManager(context) }
        list.adapter = CountryAdapter(countries, object : CountryAdapter.CountryListener {
            override fun onSelectionChanged() {
                // Expects the adapter to have marked at least one country as selected; the first
                // one marked wins.
                val country = countries.first { it.isSelected }
                onBoardingActivity?.selectedCountry = country
                profileEditFragment?.selectedCountry = country
                pick(country.countryName.orEmpty(), countryInput(), countryField(), countryError())
                // Closes only after the host has been updated.
                dismiss()
            }
        })
        return AlertDialog.Builder(requireContext()).setView(list).create()
    }

    /**
     * A missing or unreadable asset gives an empty list and so an empty picker, and a null Gson
     * result becomes an empty list too.
     */
    private fun readCountries(): List<CountryState.Country> = try {
        requireContext().assets.open("country_state_name.json").bufferedReader().use {
            Gson().fromJson(it, CountryState::class.java)?.countryState.orEmpty()
        }
    } catch (e: java.io.IOException) {
        emptyList()
    }

    /**
     * Each target is null-safe, so a host that lacks a view or field simply skips that step.
     */
    private fun pick(name: String, input: EditText?, field: UserProfileFieldsItem?, error: TextView?) {
        input?.setText(name)
        field?.fieldValue = name
        error?.visibility = View.GONE
    }

    /**
     * The activity's view is used first; the fragment's is used when there is no activity host or
     * the activity's view is null.
     */
    private fun countryInput() = onBoardingActivity?.countryInput ?: profileEditFragment?.countryInput
    private fun countryField() = onBoardingActivity?.countryField ?: profileEditFragment?.countryField
    private fun countryError() = onBoardingActivity?.countryError ?: profileEditFragment?.countryError
    private fun stateInput() = onBoardingActivity?.stateInput ?: profileEditFragment?.stateInput
    private fun stateField() = onBoardingActivity?.stateField ?: profileEditFragment?.stateField
    private fun stateError() = onBoardingActivity?.stateError ?: profileEditFragment?.stateError

    companion object {
        const val TAG = "SelectionDialogFragment"

        /**
         * One overload for each host type; JvmStatic lets Java call them on the class itself.
         */
        @JvmStatic
        fun newInstance(activity: OnBoardingActivity) = SelectionDialogFragment().apply { onBoardingActivity = activity }

        @JvmStatic
        fun newInstance(fragment: ProfileEditFragment) = SelectionDialogFragment().apply { profileEditFragment = fragment }
    }
}
