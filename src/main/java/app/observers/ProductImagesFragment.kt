package app.observers

import android.app.Activity
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.torritra.models.exhibitorcentral.ExhibitorResponse
import com.torritra.models.virtualBooth.ProductImagesModel

/** An exhibitor's product images, with the members the shared observers use. */
abstract class ProductImagesFragment : Fragment() {
    abstract val binding: Binding
    abstract var exhibitorResponse: ExhibitorResponse
    abstract val lastProductImages: String?
    abstract val imageList: MutableList<ProductImagesModel>

    abstract fun showImages(activity: Activity)

    interface Binding {
        val emptyLayout: View
        val imageLayout: View
        val emptyImage: ImageView
    }
}
