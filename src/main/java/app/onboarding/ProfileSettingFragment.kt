package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.observers.ResponseObserver
import com.torritra.agchemsummit2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.onboarding.ProfileSettingResponse
import com.torritra.models.onboarding.UserProfileFieldsItem
import com.torritra.viewmodels.user.ProfileSettingViewModel

/** The social links page of the profile: one input per social field of the profile, saved with the profile. */
class ProfileSettingFragment : BaseProfileFragment() {
    lateinit var binding: Binding
    var profileSettings: ProfileSettingResponse? = null
    val viewModel: ProfileSettingViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = Binding(inflater.inflate(R.layout.fragment_profile_social, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.response.observe(viewLifecycleOwner, ResponseObserver(this))
        viewModel.fetchProfile(Request(Payload(UserProfileFieldsItem())))
        view.findViewById<View>(R.id.btnSave).setOnClickListener {
            profileSettings?.let {
                // The answer builds the inputs again, from the profile as now kept.
                binding.fieldContainer.removeAllViews()
                viewModel.saveProfile(Request(Payload(it)))
            }
        }
    }

    /** The page (shown once the profile settings arrive) and the social inputs' container. */
    class Binding(val root: View) {
        val progressBar: View = root.findViewById(R.id.progressBar)
        val fieldContainer: ViewGroup = root.findViewById(R.id.fieldContainer)
    }
}
