package app.adapters

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.torritra.models.session.AgendaItemItem

/** Sessions, one row each with the session's name. */
class SessionAdapter(
    activity: FragmentActivity,
    context: Context,
    isEmbedded: Boolean,
    viewType: Int,
    sessions: MutableList<AgendaItemItem>,
    source: String
) : TextRowAdapter<AgendaItemItem>(sessions, { it.name })
