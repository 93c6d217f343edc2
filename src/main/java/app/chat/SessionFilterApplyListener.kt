/*
 * After filters are applied, shows or hides the dialog's filter bar, updates its count, resets
 * paging and fetches again with the current search text.
 */
package app.chat

import android.view.View
import app.reception.FilterBottomSheet

class SessionFilterApplyListener(val owner: SelectionDialog) : FilterBottomSheet.ApplyFilterCallback {
    override fun onApply() {
        if (owner.filterItems.size > 0 || owner.extraFilterItems.size > 0) {
            owner.binding.filterLayout.visibility = View.VISIBLE
        } else {
            owner.binding.filterLayout.visibility = View.GONE
        }

        // All extra filters count as one; for example, two filterItems plus any extra filters show
        // 3.
        var filterSize = 0
        if (owner.extraFilterItems.size > 0) {
            filterSize = 1
        }

        filterSize += owner.filterItems.size
        owner.binding.filterCount.text = filterSize.toString()

        // Paging state and items are reset before fetching so results start again from page 1.
        owner.page = 1
        owner.totalPages = 0
        owner.isLastPage = false
        owner.isLoading = false
        if (!owner.items.isEmpty()) {
            owner.items.clear()
        }
        owner.fetchData(owner.searchText)
    }
}
