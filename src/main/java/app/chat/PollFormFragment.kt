package app.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.PollOptionsAdapter
import app.reception.ActionRunnable
import com.google.android.exoplayer2.ui.ScreenClickListener
import com.torritra.agchemsummit2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.virtualBooth.GetOptionItem
import com.torritra.models.virtualBooth.GetPollResponse
import com.torritra.models.virtualBooth.PollListItem
import com.torritra.socket.SocketViewModel
import com.torritra.viewmodels.poll.PollViewModel
import network.SocketSubscription

/** The poll form (title, description, options) over the editor's list of the polls, kept live on the session's, room's or booth's channel. */
class PollFormFragment : Fragment(), PollOptionsAdapter.PollDuplicateCallback {
    lateinit var binding: Binding

    /** The polls listed and the page read up to; they belong to a "SESSION", "ROOMS" or else a booth, by its id. */
    @JvmField
    var pageNumber: Int = 0
    @JvmField
    val items: ArrayList<PollListItem> = ArrayList()
    @JvmField
    var type: String? = null
    @JvmField
    var id: String? = null

    /** The event server's socket, and the live channel of the session, room or booth on it. */
    @JvmField
    val socketViewModel: Lazy<SocketViewModel> = viewModels()
    @JvmField
    var socketEmitter: SocketSubscription? = null

    /** Lists the polls; creating (or duplicating) goes through the screen's, which the poll list hears. */
    private val listViewModel: PollViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }
    private val viewModel: PollViewModel by activityViewModels()
    lateinit var adapter: PollOptionsAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_poll_form, container, false)
        type = arguments?.getString("type")
        id = arguments?.getString("id")
        binding = Binding(view.findViewById(R.id.appCompatTextView2), view.findViewById(R.id.linAddPoll), view.findViewById(R.id.titleInput),
            view.findViewById(R.id.titleCounter), view.findViewById(R.id.descriptionInput), view.findViewById(R.id.descriptionCounter))
        binding.titleInput.addTextChangedListener(TitleCounterWatcher(this))
        binding.descriptionInput.addTextChangedListener(DescriptionCounterWatcher(this))
        view.findViewById<View>(R.id.btnAddOption).setOnClickListener(ScreenClickListener(this))
        view.findViewById<View>(R.id.btnCreatePoll).setOnClickListener { createPoll() }
        adapter = PollOptionsAdapter(requireActivity(), items, items, this)
        view.findViewById<RecyclerView>(R.id.rvPollEditor).let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
        listViewModel.polls.observe(viewLifecycleOwner) {
            (it.success?.data as GetPollResponse?)?.pollList?.let { polls -> items.addAll(polls) }
            adapter.notifyDataSetChanged()
        }
        viewModel.created.observe(viewLifecycleOwner) { if (it.error == null) view.post(ActionRunnable(this)) }
        view.post(ActionRunnable(this))
        return view
    }

    /** A new option row for the poll's option list. */
    fun onCreateComponent(container: LinearLayout): View = layoutInflater.inflate(R.layout.item_new_option, container, false)

    /** Reads the polls again from the first page; the rows of the polls no longer listed go at once. */
    fun refresh() {
        adapter.notifyDataSetChanged()
        listViewModel.fetchPolls(type, id, pageNumber)
    }

    private fun createPoll() {
        val options = (0 until binding.linAddPoll.childCount).map { (binding.linAddPoll.getChildAt(it) as EditText).text.toString() }
        viewModel.createPoll(Request(Payload(mapOf("type" to type, "parentId" to id, "title" to binding.titleInput.text.toString(),
            "description" to binding.descriptionInput.text.toString(), "option" to options.map { mapOf("title" to it) }))))
        binding.titleInput.text.clear()
        binding.descriptionInput.text.clear()
        binding.linAddPoll.removeAllViews()
    }

    override fun onAction(pollId: String, optionId: String, action: String, options: ArrayList<GetOptionItem>, text: String) {
        viewModel.createPoll(Request(Payload(mapOf("pollId" to pollId, "action" to action))))
    }

    class Binding(
        val appCompatTextView2: View,
        val linAddPoll: LinearLayout,
        /** The poll's title and description, each with the count of characters left of 30. */
        val titleInput: EditText,
        val titleCounter: TextView,
        val descriptionInput: EditText,
        val descriptionCounter: TextView,
    )

    companion object {
        /** The form and editor of the polls of the session, room or booth [id] of [type]. */
        fun newInstance(type: String?, id: String?) = PollFormFragment().apply { arguments = bundleOf("type" to type, "id" to id) }
    }
}
