package app.exhibitor

import android.os.Bundle
import android.view.View
import app.chat.ResponseObserver
import com.torritra.agchemsummit2022.R

/** The booth as visitors see it: its name and description. */
class ExhibitorSectionFragment : CentralPage(R.layout.fragment_exhibitor_text) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.error.observe(viewLifecycleOwner, ResponseObserver(this))
        showText { it.name + "\n" + it.description.orEmpty() }
    }
}
