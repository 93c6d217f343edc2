package app.chat

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.torritra.models.session.AgendaItemItem
import com.torritra.viewmodels.bookmark.AddBookmarkViewModel
import com.torritra.viewmodels.bookmark.RemoveBookmarkViewModel
import databinding.ReceptionBinding
import io.reactivex.disposables.CompositeDisposable

/** The reception home: agenda, speakers and the other sections, with the members its observers use. */
abstract class ReceptionFragment : Fragment() {
    @JvmField
    var binding: ReceptionBinding? = null

    /** The agenda section's sessions; the agenda adapter shows this list. */
    @JvmField
    val agendaItems = ArrayList<AgendaItemItem>()

    /** The screen that opened reception ("MainActivity" or another), and the activity it is in. */
    abstract val callerName: String?
    val hostActivity: Activity?
        get() = activity

    /** The speaker whose bookmark a tap changes: its id, once one is tapped. */
    var moduleSelected: Boolean? = null
    var moduleId: String? = null
    val disposables = CompositeDisposable()
    private val addBookmarkViewModel: AddBookmarkViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }
    private val removeBookmarkViewModel: RemoveBookmarkViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }

    /** Bookmarks a speaker. */
    fun primaryViewModel(): AddBookmarkViewModel = addBookmarkViewModel

    /** Stops bookmarking a speaker. */
    fun secondaryViewModel(): RemoveBookmarkViewModel = removeBookmarkViewModel

    /** Each section's load, and the header's. */
    abstract fun refreshHeader()
    abstract fun loadRooms()
    abstract fun loadAgenda()
    abstract fun loadSessions()
    abstract fun loadLeaderboard()
    abstract fun loadSpeakers()
    abstract fun loadMeetings()

    /** Shows the sections that have content, in their order. */
    abstract fun updateSections()

    companion object {
        const val REQUEST_CODE = 0
        const val companionMarker = 0
    }
}
