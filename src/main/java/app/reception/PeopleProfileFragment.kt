/*
 * Shows a member's name and bookmark state in a bottom sheet, loading the member's detail by the
 * AttendeeId argument through AttendeeViewModel. Each detail response is stored in peopleDetail,
 * and the bookmark tap reads that stored flag to choose between the remove and add view models. An
 * add response sets the stored flag and the icon, then reports the change to bookmarkListener for
 * the row in position. Remove responses go to a ResponseObserver given this fragment.
 */
package app.reception

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.callbacks.ResponseObserver
import app.callbacks.ResultCallback
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.agchemsummit2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.people.PeopleDetailResponse
import com.torritra.models.virtualBooth.ExhibitorListRequest
import com.torritra.viewmodels.bookmark.AddBookmarkViewModel
import com.torritra.viewmodels.bookmark.RemoveBookmarkViewModel
import com.torritra.viewmodels.chat.AttendeeViewModel
import network.HeaderUtils

/** A member's profile sheet, the member of the "AttendeeId" argument, with the user's bookmark on them. */
open class PeopleProfileFragment : BottomSheetDialogFragment() {
    var callback: ResultCallback? = null
    var peopleDetail: PeopleDetailResponse? = null
    lateinit var layoutBottomSheetBinding: Binding

    /** The member's row in the list that opened the sheet, if a list did. */
    var position: Int? = null
    var bookmarkListener: BookmarkListener? = null
    /**
     * The three view models are scoped to this fragment but built with the activity's default
     * factory.
     */
    private val attendeeViewModel: AttendeeViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }
    private val addBookmarkViewModel: AddBookmarkViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }
    private val removeBookmarkViewModel: RemoveBookmarkViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.sheet_people_profile, container, false)
        layoutBottomSheetBinding = Binding(view.findViewById(R.id.tvName), view.findViewById(R.id.ivBookmark))
        // requireArguments throws when the sheet has no arguments; a missing AttendeeId becomes an
        // empty id, used for both the fetch and the bookmark requests.
        val id = requireArguments().getString("AttendeeId").orEmpty()
        attendeeViewModel.peopleDetail.observe(viewLifecycleOwner) { detail ->
            peopleDetail = detail
            // First and last names are joined with a space, skipping nulls, and the name field is
            // used when both are null; firstName "Ana" with a null lastName gives "Ana". A null
            // detail or userInfo leaves the text empty.
            layoutBottomSheetBinding.tvName.text = detail?.userInfo?.let { listOfNotNull(it.firstName, it.lastName).joinToString(" ").ifEmpty { it.name } }
            // A null detail or a null bookmark flag shows the unbookmarked icon.
            showBookmark(detail?.bookmark == true)
        }
        removeBookmarkViewModel.removeBookmarkResponse.observe(viewLifecycleOwner, ResponseObserver(this))
        // Any value this LiveData emits is taken as a completed add: the stored flag and the icon
        // change without reading the response.
        addBookmarkViewModel.addBookmarkResponse.observe(viewLifecycleOwner) {
            peopleDetail?.bookmark = true
            showBookmark(true)
            // Only a sheet opened from a list row, with position set, reports the change.
            position?.let { bookmarkListener?.onBookmarkChanged(it, true) }
        }
        layoutBottomSheetBinding.ivBookmark.setOnClickListener {
            // The bookmark request names the member by id under module type "ATTENDEE".
            val request = Request(Payload(ExhibitorListRequest().apply { moduleId = id; moduleType = "ATTENDEE" }))
            // Before the detail has loaded, peopleDetail is null and a tap sends an add.
            if (peopleDetail?.bookmark == true) {
                removeBookmarkViewModel.removeBookmark(HeaderUtils.getHeaders(requireContext()), request)
            } else {
                addBookmarkViewModel.addBookmark(HeaderUtils.getHeaders(requireContext()), request)
            }
        }
        attendeeViewModel.fetchPeopleDetail(id)
        return view
    }

    private fun showBookmark(bookmarked: Boolean) {
        layoutBottomSheetBinding.ivBookmark.setImageResource(if (bookmarked) R.drawable.ic_bookmark_selected else R.drawable.ic_bookmark)
    }

    /**
     * Holds the name text and the bookmark icon found in onCreateView, so the observers and the
     * click handler reach them without further lookups.
     */
    class Binding(@JvmField val tvName: TextView, @JvmField val ivBookmark: ImageView)

    /**
     * A fun interface, so callers can pass a lambda taking the row and the new bookmark state.
     */
    fun interface BookmarkListener {
        fun onBookmarkChanged(position: Int, bookmarked: Boolean)
    }
}
