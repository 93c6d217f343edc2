package app.observers

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.exhibitor.CentralPage
import com.torritra.agchemsummit2022.R
import com.torritra.models.exhibitorcentral.ExhibitorResponse
import com.torritra.models.virtualBooth.ProductVideoModel
import exhibitor.ProductVideoAdapter

/** The booth's product videos, each with its delete, or the empty layout. */
class ProductVideosFragment : CentralPage(R.layout.fragment_product_media) {
    lateinit var binding: Binding
    var exhibitorResponse = ExhibitorResponse()
    var lastProductVideos: String? = null
    val videoList = ArrayList<ProductVideoModel>()
    val activityToPass: Activity
        get() = requireActivity()

    class Binding(view: View) {
        val emptyLayout: View = view.findViewById(R.id.emptyLayout)
        val videoLayout: RecyclerView = view.findViewById(R.id.mediaList)
        val emptyImage: ImageView = view.findViewById(R.id.emptyImage)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = Binding(view)
        list(R.id.mediaList)
        viewModel.exhibitor.observe(viewLifecycleOwner, ResponseObserver(this))
        viewModel.saved.observe(viewLifecycleOwner, ResponseObserver(this))
        viewModel.load(exhibitorId)
    }

    fun showVideos(activity: Activity) {
        lastProductVideos = exhibitorResponse.productVideos
        binding.emptyLayout.visibility = View.GONE
        binding.videoLayout.visibility = View.VISIBLE
        binding.videoLayout.adapter = ProductVideoAdapter(activity, ArrayList(videoList)) { viewModel.deleteProduct(exhibitorId, "VIDEO", it.link) }
    }
}
