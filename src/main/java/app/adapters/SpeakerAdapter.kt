package app.adapters

import android.app.Activity
import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.chat.databinding.SpeakerItemBinding
import com.torritra.models.session.AgendaItemItem
import com.torritra.models.speakers.SpeakersItem

class SpeakerAdapter(speakers: List<SpeakersItem>) : TextRowAdapter<SpeakersItem>(speakers, { it.name }) {
    /** Adds or removes a row's speaker bookmark (isBookmarked, speakerId, position); null when the screen gives none. */
    @JvmField
    var bookmarkHelper: Listener? = null

    /** The screen the list is shown on, by its class's simple name. */
    @JvmField
    var source: String? = null

    lateinit var context: Context

    /** A speaker row with its bookmark icon. */
    class SpeakerViewHolder(val binding: SpeakerItemBinding) : RecyclerView.ViewHolder(binding.root)

    /** As the search and the reception build it: the rows are still the speakers' names. */
    constructor(
        activity: Activity, context: Context, speakers: List<SpeakersItem>, list2: List<*>, source: String,
        list4: List<*>, listener: Listener, module: String, position: Int, agenda: AgendaItemItem,
    ) : this(speakers) {
        this.context = context
        this.source = source
        bookmarkHelper = listener
    }

    /** Told when a team member is picked in a row. */
    interface Listener {
        fun onMemberSelected(isRestricted: Boolean, teamMemberId: String, position: Int)
    }
}
