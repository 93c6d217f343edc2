package filters

import androidx.recyclerview.widget.RecyclerView
import com.torritra.models.Tags

/** The tags of a filter sheet to pick one from, with the members the shared click handlers use. */
abstract class TagFilterAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    abstract val tags: List<Tags>
    abstract val tagListener: TagListener

    interface TagListener {
        fun onTagSelected(id: String)
    }
}
