package app.chat

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.torritra.models.virtualBooth.PollListItem
import com.torritra.socket.SocketViewModel
import zd.SocketSubscription

/** The poll editor, with the members the shared click handlers use. */
abstract class PickedItem : Fragment() {
    abstract val binding: Binding

    /** A new option row for the poll's option list. */
    abstract fun onCreateComponent(container: LinearLayout): View

    /** The polls listed and the page read up to; they belong to a "SESSION", "ROOMS" or else a booth, by its id. */
    @JvmField
    var pageNumber: Int = 0
    @JvmField
    val items: ArrayList<PollListItem> = ArrayList()
    @JvmField
    var type: String? = null
    @JvmField
    var id: String? = null

    /** The event server's socket, and the live channel of the session, room or booth on it. */
    @JvmField
    val socketViewModel: Lazy<SocketViewModel> = viewModels()
    @JvmField
    var socketEmitter: SocketSubscription? = null

    /** Reads the polls again from the first page. */
    abstract fun refresh()

    interface Binding {
        val appCompatTextView2: View
        val linAddPoll: LinearLayout

        /** The poll's title and description, each with the count of characters left of 30. */
        val titleInput: EditText
        val titleCounter: TextView
        val descriptionInput: EditText
        val descriptionCounter: TextView
    }

    companion object
}
