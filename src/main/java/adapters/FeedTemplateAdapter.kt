package adapters

import androidx.recyclerview.widget.RecyclerView
import com.torritra.models.feeds.TemplateVo

/** The background templates of a new post, with the members the shared click handlers use. */
abstract class FeedTemplateAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    abstract val templates: List<TemplateVo>
    abstract val templateListener: TemplateListener

    interface TemplateListener {
        /** The picked template's image URL ("" for the default one) and name. */
        fun onTemplateSelected(url: String, name: String)
    }
}
