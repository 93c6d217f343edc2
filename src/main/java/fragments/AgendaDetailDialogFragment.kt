package fragments

import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.models.session.AgendaItemItem

/** A session's details, from the list named by its source. */
class AgendaDetailDialogFragment : BottomSheetDialogFragment() {

    companion object {
        const val TAG = "AgendaDetailDialogFragment"

        fun newInstance(agendaId: Int, agendaItem: AgendaItemItem, source: String = "") = AgendaDetailDialogFragment().apply {
            arguments = bundleOf("AgendaId" to agendaId, "AGENDA_ITEM_ITEM" to agendaItem, "SOURCE" to source)
        }
    }
}
