/*
 * Inflates the account settings layout and wires its logout button to the user view model. The
 * logout request's payload names the device type. The logout answer and the view model's errors go
 * to two observers. Both are registered on the view lifecycle, so they stop when the view is
 * destroyed.
 */
package app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.chat.ResponseObserver
import app.observers.ResponseObserver2
import com.torritra.agchemsummit2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.viewmodels.user.UserViewModel

/** The account settings page: logout (kind 26); its errors are shown (ResponseObserver2 kind 11). */
class AccountSettingsFragment : Fragment() {
    /**
     * Built with the activity's default factory but owned by this fragment, so it lives as long as
     * the fragment does, not the activity.
     */
    private val viewModel: UserViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_account_settings, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.logoutResponse.observe(viewLifecycleOwner, ResponseObserver(this))
        viewModel.errorResponse.observe(viewLifecycleOwner, ResponseObserver2(this))
        view.findViewById<View>(R.id.btnLogout).setOnClickListener {
            viewModel.logout(Request(Payload<Any>(mapOf("deviceType" to "ANDROID"))))
        }
    }
}
