/*
 * Lists the event's session names in a tappable panel. A single unpaged fetch with an empty
 * SessionRequest runs on view creation. The loading LiveData toggles the loader. Each sessionList
 * answer replaces agenda and turns it into labels in the same order, so a row's position also
 * indexes agenda. Taps go from the Labels adapter through ListenerForwarder.
 */
package app.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.SelectionAdapter
import app.clip.MyUtils
import com.torritra.agchemsummit2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.session.AgendaItemItem
import com.torritra.models.session.SessionRequest
import com.torritra.viewmodels.session.SessionViewModel

/** A panel of the session player: the event's sessions to pick one from, the loader showing until they come. */
class SessionPickerFragment : BaseSessionPickerFragment() {
    /**
     * Set in onCreateView; holds the loader and the RecyclerView inflated from
     * fragment_screen_target.
     */
    lateinit var binding: Binding
    private val sessionViewModel: SessionViewModel by viewModels()

    /** Told of the option picked in the panel's list; set by its host. */
    var listener: SelectionAdapter.OnItemSelectedListener? = null
    /** The sessions listed, in their rows' order. */
    var agenda = listOf<AgendaItemItem>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_screen_target, container, false)
        binding = Binding(view.findViewById(R.id.loaderView), view.findViewById(R.id.contentView))
        val adapter = Labels(ListenerForwarder(this))
        (binding.contentView as RecyclerView).let { it.layoutManager = LinearLayoutManager(requireContext()); it.adapter = adapter }
        sessionViewModel.loading.observe(viewLifecycleOwner) { ToggleVisibilityLambda(this).invoke(it) }
        sessionViewModel.sessionList.observe(viewLifecycleOwner) { sessions ->
            agenda = sessions?.agenda.orEmpty()
            // A null name becomes an empty label rather than being dropped, which keeps label
            // positions aligned with agenda.
            adapter.labels = agenda.map { it.name.orEmpty() }
            adapter.notifyDataSetChanged()
            ToggleVisibilityAltLambda(this).invoke(false)
        }
        // The request has no page, search or filter set.
        sessionViewModel.fetchSessions(MyUtils.isOnline(requireContext()), Request(Payload(SessionRequest())))
        return view
    }

    class Binding(@JvmField val loaderView: View, @JvmField val contentView: View)

    /** The labels as rows; a tap tells the listener. */
    class Labels(private val listener: SelectionAdapter.OnItemSelectedListener) : SelectionAdapter() {
        var labels = listOf<String>()
        override fun getItemCount() = labels.size
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(TextView(parent.context)) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = labels[position]
            // The position is read when tapped, not when bound, so it matches the row's current
            // place in the adapter.
            holder.itemView.setOnClickListener { listener.onItemSelected(holder.bindingAdapterPosition, labels[holder.bindingAdapterPosition]) }
        }
    }
}
