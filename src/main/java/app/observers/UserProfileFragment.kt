package app.observers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.torritra.agchemsummit2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.onboarding.ProfileSettingResponse
import com.torritra.models.onboarding.UserProfileFieldsItem
import com.torritra.viewmodels.user.ProfileSettingViewModel

/** The user's profile page: name, position and organisation; its errors show through the shared observer (kind 2). */
class UserProfileFragment : Fragment() {
    private val profileSettingViewModel: ProfileSettingViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val profile = inflater.inflate(R.layout.fragment_user_profile, container, false) as TextView
        profileSettingViewModel.response.observe(viewLifecycleOwner) { response ->
            val user = response?.success?.data as ProfileSettingResponse? ?: return@observe
            profile.text = listOf(listOfNotNull(user.firstName, user.lastName).joinToString(" "), user.designation, user.organisationName)
                .filter { !it.isNullOrEmpty() }.joinToString("\n")
        }
        profileSettingViewModel.error.observe(viewLifecycleOwner, ResponseObserver2(this))
        profileSettingViewModel.fetchProfile(Request(Payload(UserProfileFieldsItem())))
        return profile
    }
}
