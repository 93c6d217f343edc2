package app.observers

import android.app.Activity
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.torritra.models.exhibitorcentral.ExhibitorResponse
import com.torritra.models.virtualBooth.ProductVideoModel

/** An exhibitor's product videos, with the members the shared observers use. */
abstract class ProductVideosFragment : Fragment() {
    abstract val binding: Binding
    abstract var exhibitorResponse: ExhibitorResponse
    abstract val lastProductVideos: String?
    abstract val videoList: MutableList<ProductVideoModel>
    abstract val activityToPass: Activity

    abstract fun showVideos(activity: Activity)

    interface Binding {
        val emptyLayout: View
        val videoLayout: View
        val emptyImage: ImageView
    }
}
