package filters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.clicks.ClickDispatcher
import com.torritra.agchemsummit2022.R
import com.torritra.models.Tags

/** The tags of a filter sheet, one row each; a tapped row becomes the only selected one and its id goes to [tagListener]. */
class TagFilterAdapter(val tags: List<Tags>, val tagListener: TagListener) :
    RecyclerView.Adapter<TagFilterAdapter.ViewHolder>() {

    interface TagListener {
        fun onTagSelected(id: String)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val txtTag: TextView = view.findViewById(R.id.txtTag)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_filter_tag, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val tag = tags[position]
        holder.txtTag.text = tag.label
        holder.txtTag.isSelected = tag.selected
        holder.itemView.setOnClickListener(ClickDispatcher(this, position, tag))
    }

    override fun getItemCount(): Int = tags.size
}
