/*
 * Copies the category picks from the filter sheet into the filter fragment.
 */
package app.bravano.filter

import java.util.ArrayList

class CategorySelectionListener(private val filterFragment: app.bravano.filter.ExhibitorFilterFragment) : app.reception.FilterBottomSheet.CategorySelectionCallback {
    override fun onCategoriesSelected(categorySelectedList: ArrayList<String>) {
        // Clearing first makes each callback replace the earlier picks rather than add to them.
        filterFragment.selectedCategories.clear()
        filterFragment.selectedCategories.addAll(categorySelectedList)
    }
}
