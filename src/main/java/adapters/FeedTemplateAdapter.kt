package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.clicks.ClickDispatcher
import com.torritra.agchemsummit2022.R
import com.torritra.models.feeds.TemplateVo

/** The background templates of a new post (the first is the default one); a tap picks one. */
class FeedTemplateAdapter(val templates: List<TemplateVo>, val templateListener: TemplateListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface TemplateListener {
        /** The picked template's image URL ("" for the default one) and name. */
        fun onTemplateSelected(url: String, name: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_feed_template, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val template = templates[position]
        (holder.itemView as TextView).apply {
            text = template.name
            isSelected = template.selected == true
            setOnClickListener(ClickDispatcher(this@FeedTemplateAdapter, position, template))
        }
    }

    override fun getItemCount() = templates.size
}
