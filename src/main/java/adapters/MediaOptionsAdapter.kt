package adapters

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/** The photo or video choice of a new post, with the members the shared click handlers use. */
abstract class MediaOptionsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    abstract val context: Context
    abstract val isImageType: Boolean
}
