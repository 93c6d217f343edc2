/*
 * A category callback that ignores every list it is given.
 */
package app.bravano.filter

import java.util.ArrayList

class NoOpCategoryListener : app.reception.FilterBottomSheet.NoOpCategoryCallback {
    override fun onCategoriesSelected(categorySelectedList: ArrayList<String>) {

    }
}
