/*
 * Applies a sort choice from the Q&A sort picker. It saves the choice, updates the "sort by"
 * label, resets paging, and reloads. The reload path depends on which activity opened the
 * fragment.
 */
package app.chat

import app.utils.SortSelectionCallback
import com.torritra.agchemsummit2022.R

internal class SortOptionListener(private val fragment: QnaListFragment) : SortSelectionCallback {

    override fun onSortSelected(selectedSort: Int) {
        fragment.sortOption = selectedSort
        // Only 1 means most recent; every other value is shown as most upvoted.
        if (selectedSort == 1) {
            fragment.binding.tvSortBy.text = fragment.requireContext().resources.getString(
                R.string.SORT_BY_TYPE,
                fragment.requireContext().resources.getString(R.string.RECENT),
            )
        } else {
            fragment.binding.tvSortBy.text = fragment.requireContext().resources.getString(
                R.string.SORT_BY_TYPE,
                fragment.requireContext().resources.getString(R.string.MOST_UPVOTED),
            )
        }
        // Page and count go back to 0 before reloading, so the sorted list starts over.
        fragment.page = 0
        fragment.count = 0
        // This is an exact string match on the activity name; any other value, null included, uses
        // loadSortedData.
        if (fragment.sourceActivity == "SessionDetailActivity") {
            fragment.loadFirstPage()
        } else {
            fragment.loadSortedData()
        }
    }
}
