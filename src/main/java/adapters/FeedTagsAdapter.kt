package adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The tags typed into a new post, with the members the shared click handlers use. */
abstract class FeedTagsAdapter : RecyclerView.Adapter<FeedTagsAdapter.ViewHolder>() {
    abstract val tags: MutableList<String>

    abstract class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract val binding: Binding
    }

    interface Binding {
        val tagInput: View
    }
}
