/*
 * Shows agendas in a RecyclerView. Each row is the platform's simple_list_item_1 TextView holding
 * the agenda's name, and row taps go to ClickDispatcher along with the adapter, the position and
 * the holder. Agenda is the read-only view of a session that the list works with. ScheduleAgenda
 * adapts one AgendaItemItem to it, reading most values from the item's nested agendaInfo and a few
 * from the item itself. Null entries are allowed in the list and show as empty rows.
 */
package schedule

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.clicks.ClickDispatcher
import com.torritra.models.session.AgendaItemItem
import com.torritra.models.session.SpeakersItem

/** The user's schedule, one row each with the session's name; a tap opens the session's details. */
class ScheduleAdapter(val context: Context, val agendas: List<Agenda?>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The holder is anonymous because a row needs nothing beyond itemView, which binding casts to
     * TextView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)) {}

    /**
     * A null agenda or a null name gives null text, so the row shows empty.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = agendas[position]?.getName()
        // A fresh listener is set on each bind, so a recycled row reports the position of the item
        // it now shows.
        holder.itemView.setOnClickListener(ClickDispatcher(this, position, holder))
    }

    /**
     * Null entries count too, so each gets its own row.
     */
    override fun getItemCount(): Int = agendas.size

    /** A session of the schedule as the list gets it. */
    interface Agenda {
        /**
         * Only getId, getStreamTypeId and isRegistrationStatusOpen are Int?. Flags such as
         * isStream and times such as getStartTimeMilli come back as nullable strings.
         */
        fun getId(): Int?
        fun getName(): String?
        fun getDescription(): String?
        fun getPlayerTypeId(): String?
        fun getPlayerMetaTypeId(): String?
        fun getStreamTypeId(): Int?
        fun getMeetingId(): String?
        fun getTrackName(): String?
        fun getTags(): String?
        fun getLocation(): String?
        fun getHostingProperties(): String?
        fun getStartTimeMilli(): String?
        fun getEndTimeMilli(): String?
        fun getRegistrationStartTimeMilli(): String?
        fun getRegistrationEndTimeMilli(): String?
        fun getRegistrationLimit(): String?
        fun getRegistrationStatus(): String?
        fun getStreamLink(): String?
        fun getStreamRecordingLink(): String?
        fun getPreRecordedIsReplayVideo(): String?
        fun getAgendaImage(): String?
        fun getFileName(): String?
        fun getRealFileName(): String?
        fun getRating(): String?
        fun getSpeakers(): List<SpeakersItem>?
        fun isSelfHosted(): String?
        fun isInMySchedule(): String?
        fun isLetUnregister(): String?
        fun isStream(): String?
        fun isRegistrationStatusOpen(): Int?
        fun isAttendeeRegistration(): String?
        fun isWaitlistAfterLimit(): String?
        fun isWaitlistRegistration(): String?
        fun isRating(): String?
        fun isRegistred(): String?
        fun isRegistrationUnlimited(): String?
    }

    /** A session of the user's schedule answer, read as the list reads it. */
    class ScheduleAgenda(private val item: AgendaItemItem) : Agenda {
        /**
         * agendaInfo is read once at construction; if it is null, every getter that reads info
         * returns null.
         */
        private val info = item.agendaInfo
        /**
         * Seven values come from the item itself rather than from info: the id, name, registration
         * limit and status, speakers, isRegistered and isRegistrationUnlimited.
         */
        override fun getId() = item.id
        override fun getName() = item.name
        override fun getDescription() = info?.description
        override fun getPlayerTypeId() = info?.playerTypeId
        override fun getPlayerMetaTypeId() = info?.playerMetaTypeId
        override fun getStreamTypeId() = info?.streamTypeId
        override fun getMeetingId() = info?.meetingId
        override fun getTrackName() = info?.trackName
        override fun getTags() = info?.tags
        override fun getLocation() = info?.location
        override fun getHostingProperties() = info?.hostingProperties
        override fun getStartTimeMilli() = info?.startTimeMilli
        override fun getEndTimeMilli() = info?.endTimeMilli
        override fun getRegistrationStartTimeMilli() = info?.registrationStartTimeMilli
        override fun getRegistrationEndTimeMilli() = info?.registrationEndTimeMilli
        override fun getRegistrationLimit() = item.registrationLimit
        override fun getRegistrationStatus() = item.registrationStatus
        override fun getStreamLink() = info?.streamLink
        override fun getStreamRecordingLink() = info?.streamRecordingLink
        override fun getPreRecordedIsReplayVideo() = info?.preRecordedIsReplayVideo
        override fun getAgendaImage() = info?.agendaImage
        override fun getFileName() = info?.fileName
        override fun getRealFileName() = info?.realFileName
        /**
         * getRating reads info.ratings while isRating reads info.rating, which are two separate
         * fields.
         */
        override fun getRating() = info?.ratings
        override fun getSpeakers() = item.speakers
        override fun isSelfHosted() = info?.isSelfHosted
        override fun isInMySchedule() = info?.isInMySchedule
        override fun isLetUnregister() = info?.isLetUnregister
        override fun isStream() = info?.isStream
        override fun isRegistrationStatusOpen() = info?.isRegistrationStatusOpen
        override fun isAttendeeRegistration() = info?.isAttendeeRegistration
        /**
         * The interface spells this Waitlist, while the model field is isWaitListAfterLimit.
         */
        override fun isWaitlistAfterLimit() = info?.isWaitListAfterLimit
        /**
         * This maps to the model's waitListRegistration field, which has no "is" prefix.
         */
        override fun isWaitlistRegistration() = info?.waitListRegistration
        override fun isRating() = info?.rating
        /**
         * isRegistred keeps its spelling as it stands, and it reads item.isRegistered.
         */
        override fun isRegistred() = item.isRegistered
        override fun isRegistrationUnlimited() = item.isRegistrationUnlimited
    }
}
