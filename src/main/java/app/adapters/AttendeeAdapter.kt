package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.clicks.ClickDispatcher
import com.torritra.models.chat.Attendees
import components.FragmentComponentManager

/** The attendees' names, one row each; a tap opens the attendee's profile (ClickDispatcher 4). */
class AttendeeAdapter(@JvmField val attendees: MutableList<Attendees>) : RecyclerView.Adapter<AttendeeAdapter.ViewHolder>() {
    /** The screen's activity, which shows the profile; the list's own when no one gives it. */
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

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        if (!::context.isInitialized) context = FragmentComponentManager.findActivity(recyclerView.context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        (holder.itemView as TextView).text = attendees[position].name
        holder.itemView.setOnClickListener(ClickDispatcher(holder, this, position))
    }

    override fun getItemCount(): Int = attendees.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /** Who the rows report to (the search's NoOpAttendeeListener, the attendees page's AttendeesListener). */
    interface Listener
}
