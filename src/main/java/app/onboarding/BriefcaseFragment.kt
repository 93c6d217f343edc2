package app.onboarding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.chat.databinding.EmptyScreenBinding
import com.cooltechworks.views.shimmer.ShimmerRecyclerView
import com.torritra.models.virtualBooth.ProductFilesModel

/** The briefcase files list, paged, with the members the shared observers use. */
abstract class BriefcaseFragment : Fragment() {
    abstract val binding: Binding
    abstract var isLoading: Boolean
    abstract val pageNumber: Int
    abstract var hasMore: Boolean
    abstract val files: MutableList<ProductFilesModel>

    interface Binding {
        val list: ShimmerRecyclerView
        val refresh: SwipeRefreshLayout
        val emptyScreen: EmptyScreenBinding
        val emptyLayout: View
    }
}
