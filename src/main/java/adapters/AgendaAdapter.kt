package adapters

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapters.TextRowAdapter
import com.torritra.models.session.AgendaItemItem

/** The sessions of an agenda, one row each with the session's name. */
class AgendaAdapter(
    activity: Activity, val context: Context, flag: Boolean, screenWidth: Int, val agendas: List<AgendaItemItem>, val source: String,
) : TextRowAdapter<AgendaItemItem>(agendas, { it.name }) {
    /** The user's own sessions, as the my-sessions screen lists them. */
    constructor(agendas: List<AgendaItemItem>, activity: Activity, context: Context) :
        this(activity, context, false, 0, agendas, "")

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
