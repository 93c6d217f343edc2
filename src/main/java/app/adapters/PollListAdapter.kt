package app.adapters

import androidx.recyclerview.widget.RecyclerView
import com.torritra.models.virtualBooth.PollListItem

/** The poll list's adapter, over its polls; its rows come with the polls area. */
abstract class PollListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    abstract val items: MutableList<PollListItem>
}
