package app.exhibitor

import android.os.Bundle
import android.view.View
import app.chat.ResponseObserver
import com.torritra.agchemsummit2022.R

/** The booth's contact form: its email, saved with a message. */
class ExhibitorFormFragment : CentralPage(R.layout.fragment_exhibitor_edit) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        saveField("email", R.string.EMAIL)
        viewModel.saved.observe(viewLifecycleOwner, ResponseObserver(this))
    }
}
