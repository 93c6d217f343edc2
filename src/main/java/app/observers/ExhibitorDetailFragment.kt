package app.observers

import android.os.Bundle
import android.view.View
import android.widget.EditText
import app.exhibitor.CentralPage
import com.torritra.agchemsummit2022.R

/** The booth's details form (its description), filled from the booth; once saved, central opens on page 1. */
class ExhibitorDetailFragment : CentralPage(R.layout.fragment_exhibitor_edit) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        saveField("description", R.string.EC_DESCRIPTION)
        viewModel.saved.observe(viewLifecycleOwner, ResponseObserver(this))
        viewModel.error.observe(viewLifecycleOwner, ResponseObserver2(this))
        viewModel.exhibitor.observe(viewLifecycleOwner) { response ->
            response.success?.data?.let { view.findViewById<EditText>(R.id.field).setText(it.description) }
        }
        viewModel.load(exhibitorId)
    }
}
