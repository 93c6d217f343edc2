package app.feed

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.adapters.BaseContext
import app.chat.databinding.EmptyScreenBinding
import com.torritra.models.feeds.FeedsItem
import com.torritra.models.login.LoginResponse
import com.torritra.models.navigate.NavigateCallResponse

/** The community feed, paged from page 1, with the members the shared observers use. */
abstract class FeedFragment : Fragment(), FeedHost {
    /** The signed-in user, whose picture heads the post box. */
    @JvmField
    var loginResponse: LoginResponse? = null

    abstract var isLoading: Boolean
    abstract var totalPages: Int
    abstract var currentPage: Int
    abstract var hasMore: Boolean
    abstract var feedAdapter: BaseContext?
    abstract var feedList: ArrayList<FeedsItem>?
    abstract val navigateResponse: NavigateCallResponse?
    abstract val filterText: String
    abstract val fragmentLayoutBinding: Binding

    interface Binding {
        val postHeader: View
        val emptyContainer: View
        val emptyDivider: View
        val loader: View
        val feedRecycler: RecyclerView
        val emptyScreen: EmptyScreenBinding
        val feedHeader: FeedHeader
    }

    interface FeedHeader {
        val profilePic: ImageView
    }
}
