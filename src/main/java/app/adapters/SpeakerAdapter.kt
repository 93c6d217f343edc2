package app.adapters

import android.app.Activity
import android.content.Context
import com.torritra.models.session.AgendaItemItem
import com.torritra.models.speakers.SpeakersItem

class SpeakerAdapter(speakers: List<SpeakersItem>) : TextRowAdapter<SpeakersItem>(speakers, { it.name }) {

    /** As the search and the reception build it: the rows are still the speakers' names. */
    constructor(
        activity: Activity, context: Context, speakers: List<SpeakersItem>, list2: List<*>, source: String,
        list4: List<*>, listener: Listener, module: String, position: Int, agenda: AgendaItemItem,
    ) : this(speakers)

    /** Told when a team member is picked in a row. */
    interface Listener {
        fun onMemberSelected(isRestricted: Boolean, teamMemberId: String, position: Int)
    }
}
