/*
 * Binds each reactor's row with their name, a label for their reaction type, a chat button and a
 * bookmark icon. The chat dispatcher gets the adapter, the position and the name, and the bookmark
 * dispatcher gets the item, the adapter and the position.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.clicks.ClickDispatcher
import com.torritra.agchemsummit2022.R
import com.torritra.models.feeds.LikedByItem
import fragments.ReactionsBottomSheetFragment

/** Who reacted to a post: a row each with the reaction, a chat and a bookmark button. */
class ReactionsAdapter(val context: Context, val items: List<LikedByItem>, val fragment: ReactionsBottomSheetFragment) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Indexed by reaction type 0 to 3; types 0 and 1 both give THUMBS.
     */
    private val reactions = intArrayOf(R.string.THUMBS, R.string.THUMBS, R.string.HEART, R.string.CLAPS)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_liked_by, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        holder.itemView.findViewById<TextView>(R.id.tvName).text = item.name
        // A null type reads as 0, and values outside 0..3 clamp to the nearer end: 7 gives CLAPS
        // and -2 gives THUMBS, so the index never leaves the array.
        holder.itemView.findViewById<TextView>(R.id.tvReaction).setText(reactions[(item.reactionType ?: 0).coerceIn(0, 3)])
        holder.itemView.findViewById<View>(R.id.imgChat).setOnClickListener(ClickDispatcher(this, position, item.name.orEmpty()))
        holder.itemView.findViewById<ImageView>(R.id.imgBookmark).apply {
            // Set on every bind so a recycled row does not keep another person's bookmark icon.
            setImageResource(if (item.bookmarked == true) R.drawable.ic_bookmark_selected else R.drawable.ic_bookmark)
            setOnClickListener(ClickDispatcher(item, this@ReactionsAdapter, position))
        }
    }

    override fun getItemCount() = items.size
}
