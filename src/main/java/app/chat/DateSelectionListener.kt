/*
 * Stores the dates chosen in the room filter sheet on RoomFragment and prints the first two as
 * start and end dates. The entries are timestamp strings, which are formatted with the device's
 * date pattern.
 */
package app.chat

import app.reception.FilterBottomSheet
import app.utils.DateTimeUtils

internal class DateSelectionListener(private val fragment: RoomFragment) : FilterBottomSheet.CategorySelectionCallback {

    override fun onCategoriesSelected(categorySelectedList: ArrayList<String>) {
        // The old selection is always cleared first, so an empty callback list removes the date
        // filter.
        fragment.selectedRoomsDateForFilter.clear()
        if (categorySelectedList.isNotEmpty()) {
            fragment.selectedRoomsDateForFilter.addAll(categorySelectedList)
            // Each entry is parsed with toLong, so a non-numeric string throws
            // NumberFormatException.
            println("Start Date =  ${DateTimeUtils.formatTimestamp(
                fragment.selectedRoomsDateForFilter[0].toLong(),
                DateTimeUtils.getDatePattern(fragment.requireContext()),
                fragment.requireContext(),
            )}")
            println("End Date =  ${DateTimeUtils.formatTimestamp(
                fragment.selectedRoomsDateForFilter[1].toLong(),
                DateTimeUtils.getDatePattern(fragment.requireContext()),
                fragment.requireContext(),
            )}")
        }
    }
}
