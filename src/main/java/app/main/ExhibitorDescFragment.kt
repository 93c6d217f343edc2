/*
 * Shows the booth's description in the exhibitor text layout, with errors sent to the
 * ResponseObserver from app.observers.
 */
package app.main

import android.os.Bundle
import android.view.View
import app.exhibitor.CentralPage
import app.observers.ResponseObserver
import com.torritra.agchemsummit2022.R

/** The booth's description as visitors read it. */
class ExhibitorDescFragment : CentralPage(R.layout.fragment_exhibitor_text) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.error.observe(viewLifecycleOwner, ResponseObserver(this))
        showText { it.description }
    }
}
