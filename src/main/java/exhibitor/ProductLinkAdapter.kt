/*
 * Shows each product link in an item_product_row, setting its title text and giving its delete
 * icon a ClickDispatcher built from this adapter, the holder and the position; deleteLink then
 * passes the link on that row to the delete function supplied by the caller.
 */
package exhibitor

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.clicks.ClickDispatcher
import com.torritra.agchemsummit2022.R
import com.torritra.models.virtualBooth.ProductImagesModel

/** A booth's product links in exhibitor central by title, each with its delete. */
class ProductLinkAdapter(val context: Context, val links: List<ProductImagesModel>, private val delete: (ProductImagesModel) -> Unit) :
    RecyclerView.Adapter<ProductLinkAdapter.VideoViewHolder>() {

    /** Deletes the link on row [position], once the user has confirmed. */
    fun deleteLink(position: Int) = delete(links[position])

    class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // Built as each row is inflated, so item_product_row needs an imgDelete view; the non-null
        // View parameter fails on a missing one.
        val binding: Binding? = Binding(itemView.findViewById(R.id.imgDelete))
    }

    class Binding(val imgDelete: View)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        VideoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_product_row, parent, false))

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.title).text = links[position].title
        holder.binding?.imgDelete?.setOnClickListener(ClickDispatcher(this, holder, position))
    }

    override fun getItemCount(): Int = links.size
}
