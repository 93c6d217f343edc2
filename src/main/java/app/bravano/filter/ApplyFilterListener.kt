/*
 * Turns the filter sheet's Apply action into a filter on the exhibitor list page now shown. It
 * reads the selections that the tag and category listeners stored in the filter fragment. Nothing
 * happens unless the adapter's query text is non-empty.
 */
package app.bravano.filter

class ApplyFilterListener(private val filterFragment: app.bravano.filter.ExhibitorFilterFragment) : app.reception.FilterBottomSheet.ApplyFilterCallback {
    override fun onApply() {
        if ("${filterFragment.adapter.query()}".isNotEmpty()) {
            // The badge is only updated when there is at least one pick; for example, 2 tags and 1
            // category give a count of 3.
            if (filterFragment.selectedTags.size + filterFragment.selectedCategories.size > 0) {
                app.bravano.filter.ExhibitorFilterFragment.Companion.updateFilterCount(
                    filterFragment,
                    filterFragment.selectedCategories.size + filterFragment.selectedTags.size
                )
                (filterFragment.pages[filterFragment.currentPage].fragment as app.bravano.filter.ExhibitorListFragment).applyFilters(filterFragment.selectedCategories, filterFragment.selectedTags)
            } else {
                (filterFragment.pages[filterFragment.currentPage].fragment as app.bravano.filter.ExhibitorListFragment).applyFilters(filterFragment.selectedCategories, filterFragment.selectedTags)
                filterFragment.binding.actionBar.emptyView.visibility = android.view.View.GONE
            }
        }
    }
}
