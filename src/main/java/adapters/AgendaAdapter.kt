package adapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.clicks.ClickDispatcher
import com.torritra.models.session.AgendaItemItem

/** The sessions of an agenda, one row each with the session's name; a tap opens the session's details. */
class AgendaAdapter(
    activity: Activity, val context: Context, flag: Boolean, screenWidth: Int, val agendas: List<AgendaItemItem>, val source: String,
) : RecyclerView.Adapter<AgendaAdapter.ViewHolder>() {
    /** The user's own sessions, as the my-sessions screen lists them. */
    constructor(agendas: List<AgendaItemItem>, activity: Activity, context: Context) :
        this(activity, context, false, 0, agendas, "")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        (holder.itemView as TextView).text = agendas[position].name
        holder.itemView.setOnClickListener(ClickDispatcher(this, position, holder))
    }

    override fun getItemCount(): Int = agendas.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
