/*
 * Binds each liker's row with their name, a chat button and a bookmark icon. The chat button's
 * dispatcher gets the adapter, the position and the name, while the bookmark's gets the item, the
 * adapter and the position, so the two buttons hand ClickDispatcher differently ordered arguments.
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
import fragments.LikedByBottomSheetFragment

/** Who liked a post: a row each, with a chat and a bookmark button. */
class LikedByAdapter(val context: Context, val items: List<LikedByItem>, val fragment: LikedByBottomSheetFragment) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_liked_by, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        holder.itemView.findViewById<TextView>(R.id.tvName).text = item.name
        // orEmpty turns a null name into "", so the dispatcher always gets a string.
        holder.itemView.findViewById<View>(R.id.imgChat).setOnClickListener(ClickDispatcher(this, position, item.name.orEmpty()))
        holder.itemView.findViewById<ImageView>(R.id.imgBookmark).apply {
            // The filled icon shows only when bookmarked is true. It is set on every bind so a
            // recycled row does not keep another person's bookmark state.
            setImageResource(if (item.bookmarked == true) R.drawable.ic_bookmark_selected else R.drawable.ic_bookmark)
            setOnClickListener(ClickDispatcher(item, this@LikedByAdapter, position))
        }
    }

    override fun getItemCount() = items.size
}
