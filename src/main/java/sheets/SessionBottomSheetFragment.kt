package sheets

import android.app.Activity
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.models.session.AgendaInfo
import com.torritra.models.session.AgendaItemItem

/** A session's details and its join or watch button, with the members the shared click handlers use. */
abstract class SessionBottomSheetFragment : BottomSheetDialogFragment() {
    abstract val agendaInfo: AgendaInfo?
    abstract val agendaItem: AgendaItemItem?
    abstract val agendaId: Int?
    abstract val tvJoin: View?
    abstract val requireActivity: Activity
    abstract val bIsHost: Boolean

    abstract fun trackEvent(event: String)

    abstract fun openStreamLink(link: String)

    abstract fun joinWebinar(webinarId: String, isHost: Boolean, isStream: Boolean)
}
