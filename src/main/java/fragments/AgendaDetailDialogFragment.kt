package fragments

import androidx.core.os.bundleOf
import com.torritra.models.session.AgendaItemItem
import sheets.SessionBottomSheetFragment

/** A session's details, from the list named by its source: the session sheet with its join or watch button. */
class AgendaDetailDialogFragment : SessionBottomSheetFragment() {

    companion object {
        const val TAG = "AgendaDetailDialogFragment"

        fun newInstance(agendaId: Int, agendaItem: AgendaItemItem, source: String = "") = AgendaDetailDialogFragment().apply {
            arguments = bundleOf("AgendaId" to agendaId, "AGENDA_ITEM_ITEM" to agendaItem, "SOURCE" to source)
        }
    }
}
