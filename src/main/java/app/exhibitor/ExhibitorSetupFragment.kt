package app.exhibitor

import android.app.Activity
import android.os.Bundle
import android.view.View
import app.chat.ResponseObserver
import com.torritra.agchemsummit2022.R

/** The booth setup: its name; once saved, central opens on page 1. */
class ExhibitorSetupFragment : CentralPage(R.layout.fragment_exhibitor_edit) {
    /** The exhibitor central activity this page is shown in. */
    fun hostActivity(): Activity = requireActivity()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        saveField("name", R.string.EC_BOOTH_NAME)
        viewModel.saved.observe(viewLifecycleOwner, ResponseObserver(this))
    }
}
