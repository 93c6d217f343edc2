package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ui.ScreenClickListener
import com.torritra.agchemsummit2022.R

/** The photo or video choice of a new post, a row each; a tap opens the device's picker of that kind for the post form [context] shows. */
class MediaOptionsAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /** Whether the row tapped last is the photo one. */
    var isImageType = true

    override fun getItemCount(): Int = 2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).setText(if (position == 0) R.string.PHOTO else R.string.VIDEO)
        holder.itemView.setOnClickListener {
            isImageType = holder.bindingAdapterPosition == 0
            ScreenClickListener(this).onClick(it)
        }
    }
}
