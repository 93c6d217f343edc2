/*
 * Lists the booth's product links and deletes one on request. The first load and every save answer
 * redraw the list through showLinks, while a failed save is passed on to the error observer.
 */
package app.exhibitor

import android.os.Bundle
import android.view.View
import app.chat.ResponseObserver
import com.google.gson.Gson
import com.torritra.agchemsummit2022.R
import com.torritra.models.common.CommonResponse
import com.torritra.models.exhibitorcentral.ExhibitorResponse
import com.torritra.models.virtualBooth.ProductImagesModel
import exhibitor.ProductLinkAdapter

/** The booth's product links, each with its delete. */
class ExhibitorPageFragment : CentralPage(R.layout.fragment_exhibitor_list) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        list()
        viewModel.error.observe(viewLifecycleOwner, ResponseObserver(this))
        viewModel.exhibitor.observe(viewLifecycleOwner, ::showLinks)
        // A failed save is put into error, where the error observer receives it; a successful
        // answer is drawn the same way as a load.
        viewModel.saved.observe(viewLifecycleOwner) { if (it.error != null) viewModel.error.value = it.error else showLinks(it) }
        viewModel.load(exhibitorId)
    }

    private fun showLinks(response: CommonResponse<ExhibitorResponse>) {
        // Without productLinks the current list stays; otherwise Gson parses them into
        // ProductImagesModel items for a new adapter.
        val links = response.success?.data?.productLinks ?: return
        list().adapter = ProductLinkAdapter(requireActivity(), Gson().fromJson(links, Array<ProductImagesModel>::class.java).toList()) {
            viewModel.deleteProduct(exhibitorId, "LINK", it.link)
        }
    }
}
