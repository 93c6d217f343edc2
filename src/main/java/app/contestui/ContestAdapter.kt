/*
 * Shows ContestListFragment's contests, binding each row's text through TextRowAdapter and sending
 * taps back to the fragment.
 */
package app.contestui

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.adapters.TextRowAdapter
import app.contest.ContestListFragment
import com.torritra.models.contest.ContestListItem

/** Contests, one row each with the contest's name; pages are added to [items]; a tap tells [listener]. */
class ContestAdapter private constructor(
    val activity: FragmentActivity,
    val context: Context,
    val listener: ContestListFragment,
    val items: MutableList<ContestListItem>
) : TextRowAdapter<ContestListItem>(items, { it.name }) {
    // The public constructor starts from an empty ArrayList, which the fragment fills later.
    constructor(activity: FragmentActivity, context: Context, listener: ContestListFragment) :
        this(activity, context, listener, ArrayList())

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The position is read at tap time through bindingAdapterPosition rather than the bound
        // position, so a row that has moved since binding opens the contest now at its place.
        holder.itemView.setOnClickListener { listener.onContestSelected(items[holder.bindingAdapterPosition]) }
    }
}
