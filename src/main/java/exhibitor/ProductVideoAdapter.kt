/*
 * Shows each product video in an item_product_row, setting its caption as the title and giving its
 * delete icon a ClickDispatcher built from this adapter, the holder and the position; deleteVideo
 * then passes the video on that row to the caller's delete function.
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
import com.torritra.models.virtualBooth.ProductVideoModel

/** A product's videos in exhibitor central by caption, each with its delete. */
class ProductVideoAdapter(val context: Context, val videos: List<ProductVideoModel>, private val delete: (ProductVideoModel) -> Unit) :
    RecyclerView.Adapter<ProductVideoAdapter.ViewHolder>() {

    /** Deletes the video on row [position], once the user has confirmed. */
    fun deleteVideo(position: Int) = delete(videos[position])

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: Binding? = Binding(itemView.findViewById(R.id.imgDelete))
    }

    class Binding(val imgDelete: View)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_product_row, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        /**
         * The title view is looked up again on every bind, unlike the delete icon, which the
         * holder keeps in its binding.
         */
        holder.itemView.findViewById<TextView>(R.id.title).text = videos[position].caption
        holder.binding?.imgDelete?.setOnClickListener(ClickDispatcher(this, holder, position))
    }

    override fun getItemCount(): Int = videos.size
}
