/*
 * Shows the user's meetings in a list that loads a page at a time through UserMeetingViewModel.
 * onViewCreated wires an adapter over the shared meetingItems list, a scroll-to-end trigger and a
 * ResponseObserver on the view model's meetingList. Only then does it request the first page. This
 * file sets isLoading to true and reads currentPage and isLastPage but never changes them back.
 * They are public, so the observer handed this fragment can.
 */
package app.schedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.TextRowAdapter
import app.chat.ResponseObserver
import app.utils.onScrolledToEnd
import bottomsheet.MeetingOptionsBottomSheetFragment
import com.torritra.agchemsummit2022.R
import com.torritra.models.meeting.MeetingItem
import com.torritra.viewmodels.usermeeting.UserMeetingViewModel
import meeting.MeetingDetailBottomSheetFragment

/**
 * The user's meetings, paged from 1 (ResponseObserver kind 17 adds each page). A tap opens the
 * meeting's details, a long press its options.
 */
class MeetingsFragment : Fragment() {
    var currentPage = 1
    var totalPages = 0
    var isLastPage = false
    /**
     * Blocks a second request while one is in flight. The scroll trigger skips loading while this
     * is true.
     */
    var isLoading = false
    val meetingItems: MutableList<Any> = ArrayList()
    var meetingAdapter: RecyclerView.Adapter<*>? = null
    lateinit var fragmentLayoutBinding: Binding
    private val viewModel: UserMeetingViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }

    class Binding(root: View) {
        val meetingList: RecyclerView = root.findViewById(R.id.meetingList)
        val tvNoMeetings: View = root.findViewById(R.id.tvNoMeetings)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_meetings, container, false).also { fragmentLayoutBinding = Binding(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = fragmentLayoutBinding.meetingList
        list.layoutManager = LinearLayoutManager(requireContext())
        // Each row's text is the meeting's title, or its message when the title is null. Every
        // item is cast to MeetingItem, so the list may hold only those.
        meetingAdapter = object : TextRowAdapter<Any>(meetingItems, { (it as MeetingItem).run { title ?: message } }) {
            override fun onBindViewHolder(holder: RowHolder, position: Int) {
                super.onBindViewHolder(holder, position)
                val meeting = meetingItems[position] as MeetingItem
                // Listeners are set again on each bind, so a recycled row opens the meeting now at
                // its position, not the one it showed before.
                holder.itemView.setOnClickListener {
                    MeetingDetailBottomSheetFragment.newInstance(meeting).show(childFragmentManager, MeetingDetailBottomSheetFragment.TAG)
                }
                holder.itemView.setOnLongClickListener {
                    // A meeting without a target user passes an empty id to the options sheet.
                    MeetingOptionsBottomSheetFragment.newInstance(meeting.targetUser?.id.orEmpty())
                        .show(childFragmentManager, MeetingOptionsBottomSheetFragment.TAG)
                    // Returning true consumes the long press, so no click follows it.
                    true
                }
            }
        }
        list.adapter = meetingAdapter
        // Both checks keep repeated scrolling at the bottom from sending duplicate or past-the-end
        // page requests.
        list.onScrolledToEnd { if (!isLastPage && !isLoading) loadMeetings() }
        viewModel.meetingList.observe(viewLifecycleOwner, ResponseObserver(this))
        loadMeetings()
    }

    private fun loadMeetings() {
        isLoading = true
        viewModel.fetchMeetingList(currentPage)
    }

    /** Shows the empty state when there is no meeting, else the list. */
    fun updateEmptyState() {
        // Both views are set from the same check, so exactly one of the empty message and the list
        // shows.
        fragmentLayoutBinding.tvNoMeetings.visibility = if (meetingItems.isEmpty()) View.VISIBLE else View.GONE
        fragmentLayoutBinding.meetingList.visibility = if (meetingItems.isEmpty()) View.GONE else View.VISIBLE
    }
}
