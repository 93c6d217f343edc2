package app.observers

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.adapters.TextRowAdapter
import app.exhibitor.CentralPage
import com.torritra.agchemsummit2022.R
import com.torritra.models.exhibitorcentral.ExhibitorResponse
import com.torritra.models.virtualBooth.ProductImagesModel

/** The booth's product images, one row each, or the empty layout. */
class ProductImagesFragment : CentralPage(R.layout.fragment_product_media) {
    lateinit var binding: Binding
    var exhibitorResponse = ExhibitorResponse()
    var lastProductImages: String? = null
    val imageList = ArrayList<ProductImagesModel>()

    class Binding(view: View) {
        val emptyLayout: View = view.findViewById(R.id.emptyLayout)
        val imageLayout: RecyclerView = view.findViewById(R.id.mediaList)
        val emptyImage: ImageView = view.findViewById(R.id.emptyImage)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = Binding(view)
        list(R.id.mediaList)
        viewModel.exhibitor.observe(viewLifecycleOwner, ResponseObserver(this))
        viewModel.load(exhibitorId)
    }

    fun showImages(activity: Activity) {
        lastProductImages = exhibitorResponse.productImages
        binding.emptyLayout.visibility = View.GONE
        binding.imageLayout.visibility = View.VISIBLE
        binding.imageLayout.adapter = TextRowAdapter(imageList) { it.title }
    }
}
