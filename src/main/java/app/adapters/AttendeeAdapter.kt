package app.adapters

import android.app.Activity
import android.content.Context
import app.search.ui.AttendeeLoader
import com.torritra.models.chat.Attendees

class AttendeeAdapter(@JvmField val attendees: MutableList<Attendees>) : TextRowAdapter<Attendees>(attendees, { it.name }) {

    /** As the search builds it: the rows are still the attendees' names. */
    constructor(
        attendees: ArrayList<Attendees>, context: Context, activity: Activity, source: String,
        loader: AttendeeLoader, flag: Boolean,
    ) : this(attendees)
}
