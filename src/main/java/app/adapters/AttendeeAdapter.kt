package app.adapters

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.search.ui.AttendeeLoader
import com.torritra.models.chat.Attendees

class AttendeeAdapter(@JvmField val attendees: MutableList<Attendees>) : TextRowAdapter<Attendees>(attendees, { it.name }) {
    lateinit var context: Context

    /** The screen the list is on. */
    var source: String? = null

    /** As the search and the attendees page build it: the rows are still the attendees' names. */
    constructor(
        attendees: ArrayList<Attendees>, context: Context, activity: Context, source: String,
        loader: Listener, flag: Boolean,
    ) : this(attendees) {
        this.context = context
        this.source = source
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /** Who the rows report to (the search's AttendeeLoader, the attendees page's AttendeesListener). */
    interface Listener
}
