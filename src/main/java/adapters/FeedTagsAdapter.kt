/*
 * Shows each string of the mutable tags list in its own row, and hands the remove button's taps to
 * a ClickDispatcher given the holder, the adapter and the bound position. The list is kept by
 * reference, so changes to it need matching notify calls to show.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.clicks.ClickDispatcher
import com.torritra.agchemsummit2022.R

/** The tags typed into a new post, each with its remove button. */
class FeedTagsAdapter(val tags: MutableList<String>) : RecyclerView.Adapter<FeedTagsAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The label is looked up once per holder, so each bind reuses it instead of searching
         * again.
         */
        val binding = Binding(itemView.findViewById(R.id.tagInput))
    }

    class Binding(val tagInput: TextView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_feed_tag, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.tagInput.text = tags[position]
        /**
         * The position is fixed at bind time, so after a removal, rows that are not rebound still
         * carry their old positions.
         */
        holder.itemView.findViewById<View>(R.id.imgRemoveTag).setOnClickListener(ClickDispatcher(holder, this, position))
    }

    override fun getItemCount() = tags.size
}
