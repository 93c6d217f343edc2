package schedule

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.torritra.models.session.SpeakersItem

/** The user's schedule, with the members the shared click handlers use. */
abstract class ScheduleAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    abstract val context: Context
    abstract val agendas: List<Agenda?>

    /** A session of the schedule as the list gets it. */
    interface Agenda {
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
}
