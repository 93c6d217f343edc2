/*
 * Copies the tag picks from the filter sheet into the filter fragment.
 */
package app.bravano.filter

import java.util.ArrayList

class TagSelectionListener(private val filterFragment: app.bravano.filter.ExhibitorFilterFragment) : app.reception.FilterBottomSheet.TagSelectionCallback {
    override fun onTagsSelected(tagSelectedList: ArrayList<String>) {
        // Clearing first means each list replaces the earlier tag picks.
        filterFragment.selectedTags.clear()
        filterFragment.selectedTags.addAll(tagSelectedList)
    }
}
