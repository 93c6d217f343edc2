package app.adapters

import adapters.OptionListAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torritra.agchemsummit2022.R
import com.torritra.models.virtualBooth.PollListItem

/** The poll list's rows: each poll's title, its options to choose from and its votes so far. */
class PollListAdapter(val items: MutableList<PollListItem>) : RecyclerView.Adapter<PollListAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tvPollTitle)
        val options: RecyclerView = view.findViewById(R.id.rvOptions)
        val result: TextView = view.findViewById(R.id.tvPollResult)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_poll, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val poll = items[position]
        holder.title.text = poll.title
        holder.options.layoutManager = LinearLayoutManager(holder.itemView.context)
        holder.options.adapter = OptionListAdapter(poll.option.orEmpty())
        // A session's results come as a list of {title, count}, the others' as counts by title.
        val counts = poll.pollResult ?: (poll.pollResultAPI as? List<*>).orEmpty().map { it as Map<*, *> }.associate { it["title"] to it["count"] }
        holder.result.text = counts.entries.joinToString("\n") {
            holder.itemView.context.getString(R.string.POLL_OPTION_VOTES, it.key, (it.value as Number).toInt())
        }
    }
}
