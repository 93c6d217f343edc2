/*
 * Shows a profile text built from this fragment's own exhibitorResponse and isLoaded fields, not
 * from the booth that the server answers.
 */
package app.exhibitor

import android.os.Bundle
import android.view.View
import app.chat.ResponseObserver
import com.torritra.agchemsummit2022.R
import com.torritra.models.exhibitorcentral.ExhibitorResponse

/** The exhibitor's profile in exhibitor central: the booth's name and email once loaded. */
class ExhibitorProfileFragment : CentralPage(R.layout.fragment_exhibitor_text) {
    var exhibitorResponse = ExhibitorResponse()
    var isLoaded = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.exhibitor.observe(viewLifecycleOwner, ResponseObserver(this))
        // While isLoaded is false the text is empty; a null email adds nothing after the line
        // break.
        showText { if (isLoaded) exhibitorResponse.name + "\n" + exhibitorResponse.email.orEmpty() else "" }
    }
}
