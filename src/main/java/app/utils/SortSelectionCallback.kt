package app.utils

/** Told of the sort order picked: 1 for Recent, another value for Most upvoted. */
interface SortSelectionCallback {
    fun onSortSelected(selectedSort: Int)
}
