/*
 * An open base for a form with one about text and a save button; subclasses call
 * super.onViewCreated and then add their own observers. The about text is filled from the profile
 * answer in the activity-scoped view model. A save goes through a separate fragment-scoped view
 * model as a profile update under the about key. The binding is made in onCreateView, so it exists
 * before onViewCreated styles the button.
 */
package app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.observers.ResponseObserver2
import app.utils.AppUtils
import com.torritra.agchemsummit2022.R
import com.torritra.customview.ProgressButton
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.onboarding.ProfileSettingResponse
import com.torritra.viewmodels.profile.ProfileSectionsViewModel
import com.torritra.viewmodels.user.ProfileSettingViewModel

/** The "about" text of the profile, filled from the host's profile request and saved with btnSave (kind 7). */
open class ProfileUpdateFragment : Fragment() {
    /**
     * Public so subclasses can observe its error; owned by this fragment, not shared.
     */
    val viewModel: ProfileSectionsViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }
    /**
     * Shared with the activity, so a profile the host already loaded fills the form with no
     * request from here.
     */
    private val profileViewModel: ProfileSettingViewModel by activityViewModels()
    lateinit var binding: Binding

    class Binding(root: View) {
        val etAbout: EditText = root.findViewById(R.id.etAbout)
        val btnSave: ProgressButton = root.findViewById(R.id.btnSave)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_profile_info, container, false).also { binding = Binding(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AppUtils.styleButton(requireContext(), binding.btnSave, true)
        // Only a ProfileSettingResponse payload fills the field; a null or other answer leaves the
        // text as it was.
        profileViewModel.response.observe(viewLifecycleOwner) { response ->
            (response?.success?.data as? ProfileSettingResponse)?.let { binding.etAbout.setText(it.about) }
        }
        viewModel.commonUpdateResponse.observe(viewLifecycleOwner, ResponseObserver2(this))
        binding.btnSave.setOnClickListener {
            setButtonLoading(binding.btnSave, true)
            // The text is read at tap time and sent as typed, with no trimming.
            viewModel.updateProfile(Request(Payload<Any>(mapOf("about" to binding.etAbout.text.toString()))))
        }
    }

    /**
     * Passes the opposite of isLoading to styleButton. The idle state therefore gets the same true
     * used when the view is set up.
     */
    fun setButtonLoading(button: ProgressButton?, isLoading: Boolean) {
        button?.setLoading(isLoading)
        button?.let { AppUtils.styleButton(requireContext(), it, !isLoading) }
    }
}
