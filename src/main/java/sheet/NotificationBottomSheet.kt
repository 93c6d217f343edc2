package sheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.utils.onScrolledToEnd
import com.torritra.agchemsummit2022.R
import app.adapters.NotificationAdapter
import app.chat.databinding.SheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torritra.models.notification.ListItem
import com.torritra.viewmodels.feed.FeedViewModel
import com.torritra.viewmodels.meeting.MeetingInteractionViewModel
import com.torritra.viewmodels.notification.NotificationMarkReadViewModel
import com.torritra.viewmodels.notification.NotificationViewModel

/** The notifications sheet: the user's and the organiser's notifications, a page at a time, with the members its observers use. */
class NotificationBottomSheet : BaseNotificationBottomSheet() {
    lateinit var layoutBottomSheetBinding: SheetBinding

    lateinit var bottomSheet: BottomSheetDialog

    /** The notifications loaded so far, and the adapter showing them once the first page is in. */
    @JvmField
    val notificationList = ArrayList<ListItem>()
    @JvmField
    var notificationAdapter: NotificationAdapter? = null

    /** Paging: the page asked for next (from 0), the pages the first answer counted, and whether a request runs. */
    @JvmField
    var currentPage: Int = 0
    @JvmField
    var totalPages: Int = 0
    @JvmField
    var isLastPage: Boolean = false
    @JvmField
    var isLoading: Boolean = false

    /** The row whose call to action was used last. */
    @JvmField
    var selectedPosition: Int = 0

    /** The unread counts of the user's and of the organiser's notifications, as the first page gives them. */
    @JvmField
    var userNotificationCount: Int? = null
    @JvmField
    var orgNotificationCount: Int? = null

    @JvmField
    val feedViewModelLazy: Lazy<FeedViewModel> = viewModels()

    /** Marks notifications read. */
    val actionViewModel: NotificationMarkReadViewModel by viewModels()

    val notificationViewModel: NotificationViewModel by viewModels()

    val meetingInteractionViewModel: MeetingInteractionViewModel by viewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = BottomSheetDialog(requireContext(), theme).also { bottomSheet = it }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        layoutBottomSheetBinding = DataBindingUtil.inflate(inflater, R.layout.sheet, container, false)
        notificationViewModel.notificationResponse.observe(viewLifecycleOwner, SheetResponseObserver(this, 1))
        notificationViewModel.error.observe(viewLifecycleOwner, SheetErrorObserver(this, 1))
        actionViewModel.markReadResponse.observe(viewLifecycleOwner, SheetResponseObserver(this, 0))
        actionViewModel.error.observe(viewLifecycleOwner, SheetErrorObserver(this, 0))
        meetingInteractionViewModel.response.observe(viewLifecycleOwner, SheetResponseObserver(this, 2))
        meetingInteractionViewModel.error.observe(viewLifecycleOwner, SheetErrorObserver(this, 0))
        layoutBottomSheetBinding.headerAction.setOnClickListener { actionViewModel.markRead() }
        layoutBottomSheetBinding.notificationRecyclerView.setDemoLayoutReference(R.layout.item_notification)
        layoutBottomSheetBinding.notificationRecyclerView.showShimmerAdapter()
        layoutBottomSheetBinding.notificationRecyclerView.onScrolledToEnd { loadPage() }
        loadPage()
        return layoutBottomSheetBinding.root
    }

    /** Asks for the next page, unless one is on its way or the last one is in. */
    fun loadPage() {
        if (isLoading || isLastPage) return
        isLoading = true
        layoutBottomSheetBinding.progressView.visibility = View.VISIBLE
        notificationViewModel.fetchNotifications(currentPage)
    }

    companion object
}
