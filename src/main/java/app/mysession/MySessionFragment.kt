package app.mysession

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import adapters.AgendaAdapter
import app.chat.databinding.EmptyScreenBinding
import com.torritra.models.session.AgendaItemItem
import com.torritra.viewmodels.mysession.MySessionViewModel

/** The user's own sessions, paged, with the members the shared observers use. */
abstract class MySessionFragment : Fragment() {
    abstract val viewModel: MySessionViewModel
    abstract val fragmentMyScheduleSessionBinding: Binding
    abstract val sessionList: ArrayList<AgendaItemItem>
    abstract var agendaAdapter: AgendaAdapter?
    abstract var currentPage: Int
    abstract var totalPages: Int
    abstract var isLastPage: Boolean
    abstract var isLoading: Boolean

    interface Binding {
        val layoutList: View
        val recyclerView: RecyclerView
        val layoutEmpty: View
        val emptyScreen: EmptyScreenBinding
    }
}
