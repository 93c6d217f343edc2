package app.contest

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import app.adapters.TextRowAdapter
import app.reception.ContestFragment
import com.torritra.models.contest.ResponseContestItem

/**
 * A contest's entries, a row each with the entry's text, a tap opening it (not app.contestui.ContestAdapter, the list of
 * contests). [viewModel] is the contest screen's, which the rows like through.
 */
class ContestAdapter private constructor(
    private val entries: ArrayList<ResponseContestItem>,
    val activity: FragmentActivity,
    val context: Context,
    val viewModel: ViewModel,
    val fragment: ContestFragment,
    val screen: String,
) : TextRowAdapter<ResponseContestItem>(entries, { it.comment }) {

    constructor(activity: FragmentActivity, context: Context, viewModel: ViewModel, fragment: ContestFragment, screen: String) :
        this(ArrayList(), activity, context, viewModel, fragment, screen)

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.itemView.setOnClickListener { fragment.onEntrySelected(entries[holder.bindingAdapterPosition]) }
    }

    /** Shows [items] in place of the rows shown. */
    fun setItems(items: ArrayList<ResponseContestItem>) {
        val shown = ArrayList(items)
        entries.clear()
        entries.addAll(shown)
    }
}
