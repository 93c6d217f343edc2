package app.contestui

import android.content.Context
import android.view.ViewGroup
import app.adapters.TextRowAdapter
import app.contest.ContestListFragment
import com.torritra.models.Tags

/** The contest types as tags, one row each with the tag's label, the checked one selected; a tap tells [listener]. */
class ContestTagAdapter(val context: Context, val tags: ArrayList<Tags>, val listener: ContestListFragment) :
    TextRowAdapter<Tags>(tags, { it.label }) {

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.textView.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        holder.textView.isSelected = tags[position].selected
        holder.itemView.setOnClickListener { listener.onTagSelected(tags[holder.bindingAdapterPosition]) }
    }
}
