package app.chat

import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment

/** The poll editor, with the members the shared click handlers use. */
abstract class PickedItem : Fragment() {
    abstract val binding: Binding

    /** A new option row for the poll's option list. */
    abstract fun onCreateComponent(container: LinearLayout): View

    interface Binding {
        val appCompatTextView2: View
        val linAddPoll: LinearLayout
    }
}
