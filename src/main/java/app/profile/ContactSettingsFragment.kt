/*
 * Shows a share-contact checkbox and a save button. A tap puts the button into its loading state
 * and sends the checkbox as "YES" or "NO" under isShareContact in a profile update. The update's
 * answer goes to a shared observer. An error is handled here: it ends the loading state and shows
 * the error with an empty fallback message.
 */
package app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.chat.ResponseObserver
import app.utils.AppUtils
import com.torritra.agchemsummit2022.R
import com.torritra.customview.ProgressButton
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.viewmodels.profile.ProfileSectionsViewModel

/** Who may contact the user: whether the contact details are shared, saved with the profile; the answer is shown (kind 28). */
class ContactSettingsFragment : Fragment() {
    private val viewModel: ProfileSectionsViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }
    /**
     * Assigned in onViewCreated; reading it before the view exists throws, since it is lateinit.
     */
    lateinit var fragmentLayoutBinding: Binding

    /**
     * Accepts a null button and then does nothing; it only switches the loading look and touches
     * no other state.
     */
    fun setButtonLoading(button: ProgressButton?, isLoading: Boolean) {
        button?.setLoading(isLoading)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_contact_settings, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        fragmentLayoutBinding = Binding(view)
        val share = view.findViewById<CheckBox>(R.id.cbShareContact)
        viewModel.commonUpdateResponse.observe(viewLifecycleOwner, ResponseObserver(this))
        // Ending the loading state here lets the user tap save again after a failed update.
        viewModel.error.observe(viewLifecycleOwner) {
            setButtonLoading(fragmentLayoutBinding.saveButton, false)
            AppUtils.showError(requireActivity(), it, "")
        }
        fragmentLayoutBinding.saveButton.setOnClickListener {
            setButtonLoading(fragmentLayoutBinding.saveButton, true)
            // The checkbox is read at tap time, so the sent value is the state when save is
            // pressed, not when the view was made.
            viewModel.updateProfile(Request(Payload<Any>(mapOf("isShareContact" to if (share.isChecked) "YES" else "NO"))))
        }
    }

    class Binding(v: View) {
        val saveButton: ProgressButton = v.findViewById(R.id.btnSave)
    }
}
