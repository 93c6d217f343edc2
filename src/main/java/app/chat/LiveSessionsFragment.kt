package app.chat

import android.view.View
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.chat.databinding.EmptyScreenBinding
import com.torritra.models.session.AgendaItemItem

/** The sessions live now, with the members the shared observers use. */
abstract class LiveSessionsFragment : Fragment() {
    abstract val parentBinding: ParentBinding
    abstract val fragmentLayoutBinding: Binding
    abstract var isFirstLoad: Boolean
    abstract val liveSessions: MutableList<AgendaItemItem>
    abstract val viewType: Int

    interface ParentBinding {
        val loader: ContentLoadingProgressBar
    }

    interface Binding {
        val sessionList: RecyclerView
        val emptyContainer: View
        val listContainer: View
        val emptyScreen: EmptyScreenBinding
    }
}
