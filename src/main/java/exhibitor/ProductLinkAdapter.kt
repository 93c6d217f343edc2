package exhibitor

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A product's links in exhibitor central, with the members the shared click handlers use. */
abstract class ProductLinkAdapter : RecyclerView.Adapter<ProductLinkAdapter.VideoViewHolder>() {
    abstract val context: Context

    /** Deletes the link on row [position], once the user has confirmed. */
    abstract fun deleteLink(position: Int)

    abstract class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract val binding: Binding?
    }

    interface Binding {
        val imgDelete: View
    }
}
