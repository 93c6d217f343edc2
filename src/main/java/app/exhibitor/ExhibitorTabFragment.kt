/*
 * Lists the booth's visitors through an AnalyticsAdapter, using the same visitors load as the
 * visitors page.
 */
package app.exhibitor

import android.os.Bundle
import android.view.View
import app.chat.ResponseObserver
import com.torritra.agchemsummit2022.R
import exhibitor.AnalyticsAdapter

/** The booth's analytics: each visit, opening the visitor's profile. */
class ExhibitorTabFragment : CentralPage(R.layout.fragment_exhibitor_list) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        list()
        viewModel.error.observe(viewLifecycleOwner, ResponseObserver(this))
        // Each answer with data replaces the adapter; an answer without data keeps the old list.
        viewModel.visitors.observe(viewLifecycleOwner) { response -> response.success?.data?.let { list().adapter = AnalyticsAdapter(requireActivity(), it.visitors) } }
        viewModel.loadVisitors(exhibitorId)
    }
}
