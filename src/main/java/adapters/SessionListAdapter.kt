package adapters

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torritra.models.virtualBooth.BravanoItem

/** A list of sessions, with the members the shared click handlers use. */
abstract class SessionListAdapter : RecyclerView.Adapter<SessionListAdapter.ViewHolder>() {
    abstract val context: Context
    abstract val sessions: List<Session>

    /** A session as the list gets it. */
    interface Session {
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
        fun getId(): String?
        fun getAgendaId(): String?
        fun getName(): String?
        fun getProfileImg(): String?
        fun getShortDescription(): String?
        fun getOrganiserId(): String?
        fun getDominantColor(): String?
        fun isBookmark(): Boolean?
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
