/*
 * Shows a session's title and a button whose label depends on whether the session has ended. The
 * session and its id come from the arguments. The label is also copied into the button's tag, and
 * clicks go to ScreenClickListener with this fragment, which can then use trackEvent,
 * openStreamLink and joinWebinar.
 */
package sheets

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.analytics.AnalyticsEventBuilder
import app.utils.AppPreferences
import com.google.android.exoplayer2.ui.ScreenClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.agchemsummit2022.R
import com.torritra.analytics.AnalyticsEnum
import com.torritra.models.session.AgendaInfo
import com.torritra.models.session.AgendaItemItem
import org.json.JSONObject

/** A session's details and its join or watch button (watch once the session has ended), with the members the shared click handlers use. */
open class SessionBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * Null when there are no arguments or nothing is stored under that key.
     */
    val agendaItem: AgendaItemItem? get() = arguments?.getSerializable("AGENDA_ITEM_ITEM") as AgendaItemItem?
    val agendaInfo: AgendaInfo? get() = agendaItem?.agendaInfo
    /**
     * getInt gives 0 for a missing key, so this is null only when there are no arguments at all.
     */
    val agendaId: Int? get() = arguments?.getInt("AgendaId")
    var tvJoin: TextView? = null
    val requireActivity: Activity get() = requireActivity()
    /** Whether the user is one of the session's speakers. */
    val bIsHost: Boolean
        get() = agendaItem?.speakers.orEmpty().any { it.id == AppPreferences.getInstance(requireContext())?.getString("LoggedInUSerMongoId", "") }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.sheet_session, container, false)
        view.findViewById<TextView>(R.id.tvSessionTitle).text = agendaItem?.name
        // A missing or non-numeric end time counts as Long.MAX_VALUE, so the session is treated as
        // not ended and the button reads join.
        val ended = (agendaInfo?.endTimeMilli?.toLongOrNull() ?: Long.MAX_VALUE) < System.currentTimeMillis()
        tvJoin = view.findViewById<TextView>(R.id.tvJoin).apply {
            text = getString(if (ended) R.string.WATCH_SESSION else R.string.JOIN_SESSION)
            tag = text
            setOnClickListener(ScreenClickListener(this@SessionBottomSheetFragment))
        }
        return view
    }

    fun trackEvent(event: String) {
        // Logs to Amplitude, naming the screen after the runtime class and sending the agenda id
        // as the session id property.
        AnalyticsEventBuilder().logEvent(requireActivity(), AnalyticsEnum.AnalyticsModeEnum.AMPLITUDE.toString(), event,
            javaClass.simpleName, Bundle(), JSONObject().put("session id", agendaId))
    }

    /** Opens the stream's address outside the app. */
    fun openStreamLink(link: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }

    /** Opens the session's webinar, [webinarId], at its stream address outside the app. */
    fun joinWebinar(webinarId: String, isHost: Boolean, isStream: Boolean) {
        // Adds the webinar id to the stream link as a webinar query parameter; isHost and isStream
        // do not change the address.
        openStreamLink(Uri.parse(agendaInfo?.streamLink.orEmpty()).buildUpon().appendQueryParameter("webinar", webinarId).toString())
    }
}
