/*
 * Lists visitor items as one-line rows of name, a middle dot and action; each row's clicks go to a
 * ClickDispatcher built from this adapter, the position and the holder.
 */
package exhibitor

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.clicks.ClickDispatcher
import com.torritra.models.exhibitorcentral.VisitorItem

/** An exhibitor's analytics: each visit, who and what; a tap opens the visitor's profile. */
class AnalyticsAdapter(val context: Context, val analytics: List<VisitorItem?>?) : RecyclerView.Adapter<AnalyticsAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * simple_list_item_1's root is a TextView, which the cast in onBindViewHolder relies on.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        (holder.itemView as TextView).text = analytics?.get(position)?.let { it.name + " · " + it.action }
        holder.itemView.setOnClickListener(ClickDispatcher(this, position, holder))
    }

    /**
     * A null list shows no rows; a null item shows an empty row.
     */
    override fun getItemCount(): Int = analytics?.size ?: 0
}
