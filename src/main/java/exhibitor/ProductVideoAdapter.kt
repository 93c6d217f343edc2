package exhibitor

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A product's videos in exhibitor central, with the members the shared click handlers use. */
abstract class ProductVideoAdapter : RecyclerView.Adapter<ProductVideoAdapter.ViewHolder>() {
    abstract val context: Context

    /** Deletes the video on row [position], once the user has confirmed. */
    abstract fun deleteVideo(position: Int)

    abstract class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract val binding: Binding?
    }

    interface Binding {
        val imgDelete: View
    }
}
