/*
 * Applies the room filter sheet: it updates the badge and count, resets paging, and reloads the
 * room list.
 */
package app.chat

import android.view.View
import app.reception.FilterBottomSheet
import app.utils.AppUtils

internal class RoomFilterApplyListener(private val fragment: RoomFragment) : FilterBottomSheet.ApplyFilterCallback {

    override fun onApply() {
        // The badge is hidden only when neither rooms nor dates are selected.
        if (fragment.selectedRooms.size <= 0 && fragment.selectedRoomsDateForFilter.size <= 0) {
            fragment.binding.filterLayout.filterBadge.visibility = View.GONE
        } else {
            fragment.binding.filterLayout.filterBadge.visibility = View.VISIBLE
        }
        // The date range counts as one filter however many entries it has, so 3 rooms plus a date
        // range shows 4.
        val totalCount = if (fragment.selectedRoomsDateForFilter.size > 0) 1 else 0
        fragment.binding.filterLayout.tvFilterCount.text = AppUtils.formatNumber(fragment.selectedRooms.size + totalCount)
        // Paging is reset before loadData so that the reload starts from page 1.
        fragment.page = 1
        fragment.totalPages = 0
        fragment.isLastPage = false
        fragment.isLoading = false
        fragment.loadData()
        fragment.refreshList()
    }
}
