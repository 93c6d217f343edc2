/*
 * Lists sessions through the Session interface, showing each one's name and sending taps to a
 * ClickDispatcher with the adapter, the holder and the position. AgendaSession adapts an
 * AgendaItemItem to Session. It reads most fields from the item's agendaInfo, and the registration
 * fields, speakers and bravano straight from the item. Each speaker is wrapped in a SessionSpeaker
 * the same way. Within the adapter, only getName is read for display.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.clicks.ClickDispatcher
import com.torritra.models.session.AgendaItemItem
import com.torritra.models.session.SpeakersItem
import com.torritra.models.virtualBooth.BravanoItem

/** A list of sessions, one row each with the session's name; a tap opens the session's details. */
class SessionListAdapter(val context: Context, val sessions: List<Session>) : RecyclerView.Adapter<SessionListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        (holder.itemView as TextView).text = sessions[position].getName()
        // The arguments here are ordered adapter, holder, position, unlike the adapter, position,
        // holder order the other adapters' row taps use.
        holder.itemView.setOnClickListener(ClickDispatcher(this, holder, position))
    }

    override fun getItemCount(): Int = sessions.size

    /** A session as the list gets it. */
    interface Session {
        /**
         * Every member is nullable. Flags such as isStream and times such as getStartTimeMilli are
         * typed as strings, not booleans or numbers.
         */
        fun getId(): String?
        fun getName(): String?
        fun getDescription(): String?
        fun getPlayerTypeId(): String?
        fun getPlayerMetaTypeId(): String?
        fun getStreamTypeId(): String?
        fun getMeetingId(): String?
        fun getAgendaTrackId(): String?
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
        fun getPreRecordedMuxUploadStatus(): String?
        fun getAgendaImage(): String?
        fun getFileName(): String?
        fun getMultipleFile(): Any?
        fun getCustomIframeBtnLabel(): String?
        fun getSpeakers(): List<Speaker?>?
        fun getBravano(): List<BravanoItem>?
        fun isSelfHosted(): String?
        fun isInMySchedule(): String?
        fun isLetUnregister(): String?
        fun isStream(): String?
        fun isRegistrationStatusOpen(): String?
        fun isAttendeeRegistration(): String?
        fun isWaitListAfterLimit(): String?
        fun isWaitListRegistration(): String?
        fun isModerateQna(): String?
        fun isRating(): String?
        fun isRegistered(): String?
        fun isRegistrationUnlimited(): String?
    }

    /** One of a session's speakers. */
    interface Speaker {
        /**
         * isBookmark is the only Boolean member; the rest are strings.
         */
        fun getId(): String?
        fun getAgendaId(): String?
        fun getName(): String?
        fun getProfileImg(): String?
        fun getShortDescription(): String?
        fun getOrganiserId(): String?
        fun getDominantColor(): String?
        fun isBookmark(): Boolean?
    }

    /** A session of the agenda answer, read as the list reads it. */
    class AgendaSession(private val item: AgendaItemItem) : Session {
        /**
         * agendaInfo is read once, when the wrapper is made. If it is null, every getter that goes
         * through info returns null.
         */
        private val info = item.agendaInfo
        /**
         * toString turns the id into text, and the safe call keeps a null id null.
         */
        override fun getId() = item.id?.toString()
        override fun getName() = item.name
        override fun getDescription() = info?.description
        override fun getPlayerTypeId() = info?.playerTypeId
        override fun getPlayerMetaTypeId() = info?.playerMetaTypeId
        /**
         * Turned into text the same way as the id; null stays null.
         */
        override fun getStreamTypeId() = info?.streamTypeId?.toString()
        override fun getMeetingId() = info?.meetingId
        override fun getAgendaTrackId() = info?.agendaTrackId
        override fun getTrackName() = info?.trackName
        override fun getTags() = info?.tags
        override fun getLocation() = info?.location
        override fun getHostingProperties() = info?.hostingProperties
        override fun getStartTimeMilli() = info?.startTimeMilli
        override fun getEndTimeMilli() = info?.endTimeMilli
        override fun getRegistrationStartTimeMilli() = info?.registrationStartTimeMilli
        override fun getRegistrationEndTimeMilli() = info?.registrationEndTimeMilli
        /**
         * The registration limit, registration status, speakers, bravano, isRegistered and
         * isRegistrationUnlimited come from the item itself, so they are present even when
         * agendaInfo is null.
         */
        override fun getRegistrationLimit() = item.registrationLimit
        override fun getRegistrationStatus() = item.registrationStatus
        override fun getStreamLink() = info?.streamLink
        override fun getStreamRecordingLink() = info?.streamRecordingLink
        override fun getPreRecordedIsReplayVideo() = info?.preRecordedIsReplayVideo
        override fun getPreRecordedMuxUploadStatus() = info?.preRecordedMuxUploadStatus
        override fun getAgendaImage() = info?.agendaImage
        override fun getFileName() = info?.fileName
        override fun getMultipleFile() = info?.multipleFile
        override fun getCustomIframeBtnLabel() = info?.customIframeBtnLabel
        /**
         * Builds new SessionSpeaker wrappers on every call; a null speakers list gives null, not
         * an empty list.
         */
        override fun getSpeakers() = item.speakers?.map { SessionSpeaker(it) }
        override fun getBravano() = item.bravano
        override fun isSelfHosted() = info?.isSelfHosted
        override fun isInMySchedule() = info?.isInMySchedule
        override fun isLetUnregister() = info?.isLetUnregister
        override fun isStream() = info?.isStream
        /**
         * Whatever type this field has is turned into text with toString, keeping the interface's
         * string type; null stays null.
         */
        override fun isRegistrationStatusOpen() = info?.isRegistrationStatusOpen?.toString()
        override fun isAttendeeRegistration() = info?.isAttendeeRegistration
        override fun isWaitListAfterLimit() = info?.isWaitListAfterLimit
        /**
         * This and isRating read fields named without the "is" prefix (waitListRegistration and
         * rating).
         */
        override fun isWaitListRegistration() = info?.waitListRegistration
        override fun isModerateQna() = info?.isModerateQna
        override fun isRating() = info?.rating
        override fun isRegistered() = item.isRegistered
        override fun isRegistrationUnlimited() = item.isRegistrationUnlimited
    }

    /**
     * Passes each speaker field through unchanged, one getter for one field.
     */
    class SessionSpeaker(private val speaker: SpeakersItem) : Speaker {
        override fun getId() = speaker.id
        override fun getAgendaId() = speaker.agendaId
        override fun getName() = speaker.name
        override fun getProfileImg() = speaker.profileImg
        override fun getShortDescription() = speaker.shortDescription
        override fun getOrganiserId() = speaker.organiserId
        override fun getDominantColor() = speaker.dominantColor
        override fun isBookmark() = speaker.isBookmark
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
