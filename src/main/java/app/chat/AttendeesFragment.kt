package app.chat

import android.view.View
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.adapters.AttendeeAdapter
import com.torritra.models.chat.Attendees

/** The attendees page, paged from page 0, with the members the shared observer uses; its screen is the people area's. */
abstract class AttendeesFragment : Fragment() {
    abstract var currentPage: Int
    abstract var totalPages: Int
    abstract val attendeeList: ArrayList<Attendees>
    abstract var attendeesAdapter: AttendeeAdapter?

    /** Whether the page sits inside another screen rather than on its own. */
    abstract val isEmbedded: Boolean
    abstract var isLastPage: Boolean
    abstract var isLoading: Boolean

    abstract fun binding(): Binding

    abstract fun loaderBinding(): LoaderBinding

    interface Binding {
        val progressBar: View
        val tvTitle: View
        val rvAttendees: RecyclerView
        val noDataView: View
    }

    interface LoaderBinding {
        val loader: ContentLoadingProgressBar
    }
}
