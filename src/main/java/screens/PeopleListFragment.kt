package screens

import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import com.torritra.models.statecall.EventSubsectionsItem

/** The people list with its edit switch, with the members the shared click handlers use. */
abstract class PeopleListFragment : Fragment() {
    abstract var isEditMode: Int
    abstract var pageNumber: Int
    abstract val selectedUserIdList: MutableList<String>
    abstract val binding: Binding
    abstract var attendeeType: String
    abstract var isUserSelectedInEdit: Boolean

    abstract fun setPeopleAttendeeSession(attendees: EventSubsectionsItem?)

    abstract fun filterResponseList(refresh: Boolean)

    interface Binding {
        val switchEdit: CompoundButton
        val LLNamesEditIcon: View
        val LLNamesIcon: View
    }
}
