/*
 * Replaces the detail fragment's selected tags with the list from the filter sheet; an empty list
 * clears them.
 */
package app.chat

import app.reception.FilterBottomSheet

internal class TagSelectionListener(private val fragment: DetailFragment) : FilterBottomSheet.TagSelectionCallback {

    override fun onTagsSelected(tagSelectedList: ArrayList<String>) {
        fragment.selectedTags.clear()
        fragment.selectedTags.addAll(tagSelectedList)
    }
}
