/*
 * Shows the community feed as a paged list and acts as FeedHost for post rows, opening the likes,
 * like, report and comment sheets as child dialogs. The feed view model loads pages for the
 * signed-in user's id, which is read from preferences, and its answers go to a ResponseObserver.
 * currentPage, hasMore and isLoading together control paging. onResume and a like update restart
 * from page 1, and reaching the end of the list moves on by one page.
 */
package app.feed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.FeedPostAdapter
import app.attr.FeedDialogFragment
import app.chat.ResponseObserver
import app.chat.databinding.EmptyScreenBinding
import app.reception.FeedLikeFragment
import app.reception.PostReportFragment
import app.utils.AppPreferences
import app.utils.onScrolledToEnd
import com.torritra.agchemsummit2022.R
import com.torritra.models.feeds.FeedsItem
import com.torritra.models.login.LoginResponse
import com.torritra.models.navigate.NavigateCallResponse
import com.torritra.theme.views.CustomThemeImageView
import com.torritra.ui.activity.feed.FeedCreateActivity
import com.torritra.ui.activity.main.MainActivity
import com.torritra.viewmodels.feed.FeedViewModel
import fragments.LikedByBottomSheetFragment

/** The community feed, the main screen's FEED section: pages of posts from page 1, with the post box heading them. */
class FeedFragment : Fragment(), FeedHost, FeedLikeFragment.LikeListener {
    /** The signed-in user, whose picture heads the post box. */
    @JvmField
    var loginResponse: LoginResponse? = null

    /**
     * Set by loadFeeds; while it is true, end-of-list events ask for nothing more.
     */
    var isLoading = false
    var totalPages = 0
    var currentPage = 1
    var hasMore = true
    var feedAdapter: FeedPostAdapter? = null
    var feedList: ArrayList<FeedsItem>? = null
    /**
     * Null when the host is not MainActivity.
     */
    val navigateResponse: NavigateCallResponse?
        get() = (activity as? MainActivity)?.navigateResponse
    /** The text the posts are filtered by; the feed shows them all. */
    var filterText = ""
    lateinit var fragmentLayoutBinding: Binding
    /**
     * Scoped to this fragment, and built with the activity's default factory.
     */
    val feedViewModel: FeedViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_feed, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        fragmentLayoutBinding = Binding(view)
        val prefs = AppPreferences.getInstance(requireContext())
        // An empty or missing stored id becomes null, so loadFeeds then sends an empty id. A null
        // preferences object gives a user with both fields null.
        loginResponse = LoginResponse(prefs?.getString("LoggedInUSerMongoId", "")?.ifEmpty { null }, prefs?.getString("FIRST_NAME", ""))
        fragmentLayoutBinding.feedRecycler.layoutManager = LinearLayoutManager(requireContext())
        fragmentLayoutBinding.postHeader.setOnClickListener { startActivity(Intent(requireContext(), FeedCreateActivity::class.java)) }
        // Moves to the next page only when more pages remain and no load is running, so a burst of
        // scroll events asks only once.
        fragmentLayoutBinding.feedRecycler.onScrolledToEnd {
            if (hasMore && !isLoading) {
                currentPage++
                loadFeeds()
            }
        }
        feedViewModel.feedsResponse.observe(viewLifecycleOwner, ResponseObserver(this))
    }

    /** The feed comes again from page 1 each time it shows, so a post just written is in it. */
    override fun onResume() {
        super.onResume()
        // hasMore is reset as well, so a feed that had reached its end can page again.
        currentPage = 1
        hasMore = true
        loadFeeds()
    }

    fun loadFeeds() {
        isLoading = true
        // fragmentLayoutBinding must already be set; onViewCreated sets it before the first
        // onResume.
        fragmentLayoutBinding.loader.visibility = View.VISIBLE
        feedViewModel.loadFeeds(currentPage, loginResponse?.id.orEmpty())
    }

    /**
     * Opens the liked-by sheet for the post; a null id becomes an empty string.
     */
    override fun openLikes(feedsItem: FeedsItem) =
        LikedByBottomSheetFragment.newInstance(feedsItem.getId().orEmpty()).show(childFragmentManager, LikedByBottomSheetFragment.TAG)

    override fun onLikeClicked(feedsItem: FeedsItem) =
        FeedLikeFragment.newInstance(feedsItem.getId().orEmpty(), feedList?.indexOf(feedsItem) ?: -1, feedsItem.isLiked == true)
            .show(childFragmentManager, FeedLikeFragment.TAG)

    override fun onOptionsClicked(anchor: CustomThemeImageView, position: Int, feedsItem: FeedsItem) {
        val menu = PopupMenu(requireContext(), anchor)
        menu.menu.add(R.string.REPORT_POST)
        menu.setOnMenuItemClickListener {
            // The menu has one item, so any click reports the post.
            PostReportFragment.newInstance(feedsItem.getId().orEmpty()).show(childFragmentManager, PostReportFragment.TAG)
            true
        }
        menu.show()
    }

    fun openComments(feedsItem: FeedsItem) =
        FeedDialogFragment.newInstance(feedsItem.getId().orEmpty()).show(childFragmentManager, FeedDialogFragment.TAG)

    /** The like sheet's answer: its message, and the feed again from page 1 with the post's new likes. */
    override fun onLikeUpdated(position: Int, message: String) {
        (childFragmentManager.findFragmentByTag(FeedLikeFragment.TAG) as? DialogFragment)?.dismiss()
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        // Only currentPage is reset here; hasMore keeps its value.
        currentPage = 1
        loadFeeds()
    }

    class Binding(view: View) {
        val postHeader: View = view.findViewById(R.id.postHeader)
        val emptyContainer: View = view.findViewById(R.id.emptyContainer)
        val emptyDivider: View = view.findViewById(R.id.emptyDivider)
        val loader: View = view.findViewById(R.id.loader)
        val feedRecycler: RecyclerView = view.findViewById(R.id.feedRecycler)
        /**
         * The empty screen binding gets no binding component.
         */
        val emptyScreen = EmptyScreenBinding(null, view.findViewById(R.id.emptyScreen))
        val feedHeader = FeedHeader(view.findViewById(R.id.profilePic))
    }

    class FeedHeader(val profilePic: ImageView)
}
