package app.observers

import android.os.Bundle
import android.view.View
import app.exhibitor.CentralPage
import com.torritra.agchemsummit2022.R
import org.json.JSONArray

/** The booth's products: how many images, videos and links it has. */
class ProductFragment : CentralPage(R.layout.fragment_exhibitor_text) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.error.observe(viewLifecycleOwner, ResponseObserver(this))
        showText {
            getString(R.string.EC_PRODUCT_COUNTS, JSONArray(it.productImages ?: "[]").length(),
                JSONArray(it.productVideos ?: "[]").length(), JSONArray(it.productLinks ?: "[]").length())
        }
    }
}
