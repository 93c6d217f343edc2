/*
 * Uses the inflated layout's root TextView as the whole view and observes the profile answer and
 * errors. It then requests the profile with an empty UserProfileFieldsItem payload. The view model
 * is owned by this fragment, so this fetch and its answer are separate from other pages'.
 */
package app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.chat.ResponseObserver
import com.torritra.agchemsummit2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.onboarding.ProfileSettingResponse
import com.torritra.models.onboarding.UserProfileFieldsItem
import com.torritra.viewmodels.user.ProfileSettingViewModel

/** The user's interests, one a line, from the saved profile; a failed load shows through kind 29. */
class ProfileInterestsFragment : Fragment() {
    private val viewModel: ProfileSettingViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The cast requires the layout's root to be a TextView; any other root fails here.
        val interests = inflater.inflate(R.layout.fragment_profile_interests, container, false) as TextView
        // A null response, a payload of another type or a null interest list all give an empty
        // text. Interests "a" and "b" show as two lines, "a" then "b".
        viewModel.response.observe(viewLifecycleOwner) { response ->
            interests.text = (response?.success?.data as? ProfileSettingResponse)?.getIntrests().orEmpty().joinToString("\n")
        }
        viewModel.error.observe(viewLifecycleOwner, ResponseObserver(this))
        viewModel.fetchProfile(Request(Payload(UserProfileFieldsItem())))
        return interests
    }
}
