/*
 * Lists items of any type by a caller-supplied name function and reports taps on each row's
 * bookmark icon through onRemove. The adapter never changes its list when onRemove runs, so any
 * change to the rows comes from the caller.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torritra.agchemsummit2022.R

/** Bookmarked items, one row each with its name and the bookmark icon that takes it out of the bookmarks. */
class BookmarkAdapter<T>(
    private val items: List<T>,
    private val name: (T) -> String?,
    private val onRemove: (T) -> Unit
) : RecyclerView.Adapter<BookmarkAdapter.BookmarkHolder>() {

    class BookmarkHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvName: TextView = view.findViewById(R.id.tvName)
        val ivBookmark: ImageView = view.findViewById(R.id.ivBookmark)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BookmarkHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_bookmark, parent, false))

    override fun onBindViewHolder(holder: BookmarkHolder, position: Int) {
        val item = items[position]
        // A null name leaves the row's text empty.
        holder.tvName.text = name(item)
        // The listener captures the item rather than the position, so a tap reports the item that
        // was bound to this row.
        holder.ivBookmark.setOnClickListener { onRemove(item) }
    }

    override fun getItemCount(): Int = items.size
}
