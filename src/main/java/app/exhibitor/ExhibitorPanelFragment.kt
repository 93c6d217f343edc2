/*
 * Lists the booth's visitors with a VisitorsAdapter, built anew each time a visitors answer
 * carries data.
 */
package app.exhibitor

import android.os.Bundle
import android.view.View
import app.chat.ResponseObserver
import com.torritra.agchemsummit2022.R
import exhibitor.VisitorsAdapter

/** The booth's visitors, each opening the visitor's profile. */
class ExhibitorPanelFragment : CentralPage(R.layout.fragment_exhibitor_list) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        list()
        viewModel.error.observe(viewLifecycleOwner, ResponseObserver(this))
        // A null visitor list gives an empty adapter; an answer without data leaves the list
        // unchanged.
        viewModel.visitors.observe(viewLifecycleOwner) { response -> response.success?.data?.let { list().adapter = VisitorsAdapter(requireActivity(), it.visitors.orEmpty()) } }
        viewModel.loadVisitors(exhibitorId)
    }
}
