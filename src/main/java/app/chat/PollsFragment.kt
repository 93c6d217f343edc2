package app.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.PollListAdapter
import app.utils.onScrolledToEnd
import com.torritra.agchemsummit2022.R
import com.torritra.models.virtualBooth.GetPollResponse
import com.torritra.models.virtualBooth.PollListItem
import com.torritra.ui.activity.session.SessionDetailActivity
import com.torritra.viewmodels.poll.PollViewModel

/** The polls of a room, session or booth, paged, under the poll form; a created poll reads the first page again. */
class PollsFragment : Fragment() {
    /** Where the polls are: "ROOMS", "SESSION" or another source, and the room. */
    val sourceType: String? get() = arguments?.getString("type")
    val roomId: String? get() = arguments?.getString("id")
    val roomName: String? get() = arguments?.getString("name")

    /** The polls of the pages read since the list was last reset, and the polls shown. */
    val pollItems: MutableList<PollListItem> = ArrayList()
    val polls: MutableList<PollListItem> = ArrayList()
    var adapter: PollListAdapter? = null
    var layoutManager: LinearLayoutManager? = null

    /** Paging: pages come after (or, with prepend, before) those shown, pageSize polls each. */
    var page = 0
    var currentPage = 0
    var totalPages = 0
    val pageSize = 10
    var isLoading = false
    var prepend = false
    var scrollToPending = false
    var hasMore = true

    /** Set when a created poll is answered, until the first page is asked for again. */
    private var reloadPending = false
    private val viewModel: PollViewModel by activityViewModels()
    private lateinit var list: RecyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_polls, container, false)
        adapter = PollListAdapter(polls)
        layoutManager = LinearLayoutManager(requireContext())
        list = view.findViewById<RecyclerView>(R.id.rvPolls).also {
            it.layoutManager = layoutManager
            it.adapter = adapter
            it.onScrolledToEnd { dy -> if (dy > 0) loadNextPage() }
        }
        if (savedInstanceState == null) childFragmentManager.beginTransaction().add(R.id.frmPollForm, PollFormFragment.newInstance(sourceType, roomId)).commit()
        viewModel.created.observe(viewLifecycleOwner) { reloadPending = it.error == null }
        viewModel.created.observe(viewLifecycleOwner, PollResponseObserver(this, 0))
        viewModel.polls.observe(viewLifecycleOwner) { (it.success?.data as GetPollResponse?)?.pollList?.let { p -> pollItems.addAll(p) } }
        viewModel.polls.observe(viewLifecycleOwner, PollResponseObserver(this, 1))
        fetch()
        return view
    }

    private fun fetch() {
        isLoading = true
        viewModel.fetchPolls(sourceType, roomId, page)
    }

    /** After a created poll, reads the list again from the first page. */
    fun reloadPolls() {
        if (reloadPending) {
            reloadPending = false
            hasMore = true
            fetch()
        }
    }

    fun refreshPolls() = adapter!!.notifyDataSetChanged()

    fun loadNextPage() {
        if (isLoading || !hasMore) return
        page++
        fetch()
    }

    fun setEmptyState(empty: Boolean) {
        requireView().findViewById<View>(R.id.tvNoPolls).visibility = if (empty) View.VISIBLE else View.GONE
        list.visibility = if (empty) View.GONE else View.VISIBLE
    }

    /** Shows the poll at [position] of the player's poll list at the top. */
    fun scrollToPoll(position: Int, activity: SessionDetailActivity) {
        layoutManager?.scrollToPositionWithOffset(position, 0)
    }

    companion object {
        /** The polls of the session, room or booth [id] of [type] ("SESSION", "ROOMS" or else), named [name]. */
        fun newInstance(type: String, id: String?, name: String?) = PollsFragment().apply {
            arguments = bundleOf("type" to type, "id" to id, "name" to name)
        }
    }
}
