package app.adapters

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torritra.models.virtualBooth.GetOptionItem
import com.torritra.models.virtualBooth.PollListItem

/** The poll editor's list of polls and their options; its rows come with the polls area. */
abstract class PollOptionsAdapter(
    @JvmField val context: Context,
    @JvmField val items: List<PollListItem>,
    @JvmField val polls: List<PollListItem>,
    @JvmField val duplicateCallback: PollDuplicateCallback,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** Marks the option at [position] as the chosen one. */
    abstract fun onOptionSelected(position: Int)

    /** Told of an action on a poll: its id, the action's label and the options it goes with. */
    interface PollDuplicateCallback {
        fun onAction(pollId: String, optionId: String, action: String, options: ArrayList<GetOptionItem>, text: String)
    }

    /** A row of one option; it knows its place in the poll's options. */
    class OptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @JvmField
        var optionPosition: Int = 0
    }
}
