/*
 * Keeps the filter fragment's state in step with the pager. Each newly selected page drops all
 * picks and refills the category and tag name and id lists from that page's exhibitor list
 * fragment. This means a filter sheet opened afterwards offers that page's options with nothing
 * preselected.
 */
package app.bravano.filter

class PageChangeListener(private val filterFragment: app.bravano.filter.ExhibitorFilterFragment) : androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        // The page must be stored first, because the lookup below indexes pages by currentPage.
        filterFragment.currentPage = position
        filterFragment.selectedTags.clear()
        filterFragment.selectedCategories.clear()
        filterFragment.categoryIds.clear()
        filterFragment.tagIds.clear()
        filterFragment.tagNames.clear()
        filterFragment.categoryNames.clear()
        // This cast fails if the page at this position holds a different fragment type.
        val listFragment = (filterFragment.pages[filterFragment.currentPage].fragment as app.bravano.filter.ExhibitorListFragment)
        filterFragment.categoryNames.addAll(listFragment.categoryNames)
        filterFragment.categoryIds.addAll(listFragment.categoryIds())
        filterFragment.tagNames.addAll(listFragment.tagNames)
        filterFragment.tagIds.addAll(listFragment.tagIds())
        // Badge counts the picks, cleared above, so a new page shows none.
        app.bravano.filter.ExhibitorFilterFragment.Companion.updateFilterCount(
            filterFragment,
            filterFragment.selectedCategories.size + filterFragment.selectedTags.size
        )
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
