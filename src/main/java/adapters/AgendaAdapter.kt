package adapters

import android.app.Activity
import android.content.Context
import app.adapters.TextRowAdapter
import com.torritra.models.session.AgendaItemItem

/** The sessions of an agenda, one row each with the session's name. */
class AgendaAdapter(
    activity: Activity, context: Context, flag: Boolean, screenWidth: Int, agendas: List<AgendaItemItem>, source: String,
) : TextRowAdapter<AgendaItemItem>(agendas, { it.name })
