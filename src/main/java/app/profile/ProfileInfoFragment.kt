package app.profile

import android.os.Bundle
import android.view.View
import app.observers.ResponseObserver2

/** The profile's info page: the update form, whose failed save shows through kind 6. */
class ProfileInfoFragment : ProfileUpdateFragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.error.observe(viewLifecycleOwner, ResponseObserver2(this))
    }
}
