/*
 * Shows one booth's name and bookmark state, and turns that bookmark on or off on a tap.
 * onViewCreated fetches the booth by the exhibitorId argument, and the answer sets the name and,
 * through showBookmark, the bookmarked flag and icon. A tap disables the button and sends an add
 * or a remove request for that id, as bookmarked picks. The add answer sets the flag and icon on
 * success and enables the button again, and an error-free remove answer clears the flag. The
 * bookmark observers are registered in onCreate with the fragment as owner, so their answers can
 * arrive while no view exists.
 */
package app.attr

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.callbacks.ResultCallback
import app.observers.ResponseObserver
import app.observers.ResponseObserver2
import com.torritra.agchemsummit2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.virtualBooth.ExhibitorListRequest
import com.torritra.viewmodels.bookmark.AddBookmarkViewModel
import com.torritra.viewmodels.bookmark.RemoveBookmarkViewModel
import com.torritra.viewmodels.exhibitor.ExhibitorListViewModel
import network.HeaderUtils

/** A booth's profile page (argument "exhibitorId"): its name and its bookmark, added or removed by a tap. */
class BoothProfileFragment : Fragment() {
    /**
     * The lambda gives only the activity's factory; the owner is still this fragment, so each of
     * these view models belongs to this fragment.
     */
    val viewModel: ExhibitorListViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }
    private val addViewModel: AddBookmarkViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }
    private val removeViewModel: RemoveBookmarkViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }
    /**
     * Set in onCreateView; reading it before then throws.
     */
    lateinit var fragmentVirtualBoothViewProfileBinding: Binding
    var callback: ResultCallback? = null
    /**
     * Picks remove (true) or add (false) on the next tap.
     */
    var bookmarked = false

    /** Whether a bookmark answer leaves the page's views as they are: once they are gone. */
    val skipUiUpdate: Boolean get() = view == null

    class Binding(val ivBookmark: ImageView, val bookmarkButton: View, val tvBoothName: TextView)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        removeViewModel.removeBookmarkResponse.observe(this, app.callbacks.ResponseObserver(this))
        /**
         * Only the flag is cleared here; the icon is left as it was.
         */
        removeViewModel.removeBookmarkResponse.observe(this) { if (it.error == null) bookmarked = false }
        addViewModel.addBookmarkResponse.observe(this) { answer ->
            if (answer.error == null) showBookmark(true) else ResponseObserver2(this).onChanged(answer.error)
            // Runs for success and for failure alike, so a failed add can be tried again; it is
            // skipped once the view is gone.
            if (!skipUiUpdate) fragmentVirtualBoothViewProfileBinding.bookmarkButton.isEnabled = true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_virtual_booth_view_profile, container, false)
        fragmentVirtualBoothViewProfileBinding = Binding(root.findViewById(R.id.ivBookmark), root.findViewById(R.id.bookmarkButton), root.findViewById(R.id.tvBoothName))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing argument becomes an empty id, which is still fetched and sent in bookmark
        // requests.
        val exhibitorId = requireArguments().getString("exhibitorId").orEmpty()
        viewModel.exhibitorError.observe(viewLifecycleOwner, ResponseObserver(this))
        viewModel.booth.observe(viewLifecycleOwner) { answer ->
            val booth = answer.success?.data ?: return@observe
            fragmentVirtualBoothViewProfileBinding.tvBoothName.text = booth.name
            showBookmark(booth.isBookmarked)
        }
        fragmentVirtualBoothViewProfileBinding.bookmarkButton.setOnClickListener {
            // Disabled at once, so a second tap cannot send another request before an answer
            // arrives.
            it.isEnabled = false
            // The booth id with moduleType EXHIBITOR names what is bookmarked; the same request
            // shape serves both add and remove.
            val request = Request(Payload(ExhibitorListRequest().apply {
                moduleId = exhibitorId
                moduleType = "EXHIBITOR"
            }))
            if (bookmarked) removeViewModel.removeBookmark(HeaderUtils.getHeaders(requireContext()), request)
            else addViewModel.addBookmark(HeaderUtils.getHeaders(requireContext()), request)
        }
        // Runs for each new view, so coming back to the page fetches the booth again.
        viewModel.fetchBooth(exhibitorId)
    }

    private fun showBookmark(bookmarked: Boolean) {
        // The flag is kept even when the view is gone, so the next tap still picks add or remove
        // from the latest answer.
        this.bookmarked = bookmarked
        if (!skipUiUpdate) fragmentVirtualBoothViewProfileBinding.ivBookmark
            .setImageResource(if (bookmarked) R.drawable.ic_bookmark_selected else R.drawable.ic_bookmark)
    }
}
