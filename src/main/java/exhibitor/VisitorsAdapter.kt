/*
 * Lists visitors by name in simple_list_item_1 rows, whose TextView root the bind step casts to,
 * and passes each row's clicks to a ClickDispatcher built from this adapter, the position and the
 * holder.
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

/** A booth's visitors by name; a tap opens the visitor's profile. */
class VisitorsAdapter(val context: Context, val visitors: List<VisitorItem>) : RecyclerView.Adapter<VisitorsAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        (holder.itemView as TextView).text = visitors[position].name
        /**
         * A new listener on each bind keeps the carried position matching the row a recycled view
         * now shows.
         */
        holder.itemView.setOnClickListener(ClickDispatcher(this, position, holder))
    }

    override fun getItemCount(): Int = visitors.size
}
