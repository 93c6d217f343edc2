/*
 * One click listener that serves two targets, chosen by which public constructor built it. The
 * filter-fragment form rebuilds the option lists from the current page and opens the exhibitor
 * filter sheet. The sheet's listeners then write picks back into the same fragment and apply them.
 * The calendar form steps the calendar back one month and redraws it.
 */
package app.bravano.filter

class ViewClickHandler : android.view.View.OnClickListener {
    // 0 opens the exhibitor filter sheet, 1 moves the calendar back one month
    private val mode: kotlin.Int
    private val target: kotlin.Any

    constructor(calendarView: com.torritra.utils.CalendarView) : this(1, calendarView)
    constructor(filterFragment: app.bravano.filter.ExhibitorFilterFragment) : this(0, filterFragment)

    /**
     * Only the two public constructors call this, so mode is always 0 or 1.
     */
    private constructor(mode: kotlin.Int, target: kotlin.Any) {
        this.mode = mode
        this.target = target
    }

    override fun onClick(v: android.view.View?) {
        // Any mode other than 0 takes the calendar branch.
        when (mode) {
            0 -> {
                val filterFragment = (target as app.bravano.filter.ExhibitorFilterFragment)

                filterFragment.selectedTags.clear()
                filterFragment.selectedCategories.clear()
                filterFragment.categoryIds.clear()
                filterFragment.tagIds.clear()
                filterFragment.tagNames.clear()
                filterFragment.categoryNames.clear()

                // The guard keeps the lookup in range. With no pages, the sheet still opens, but
                // with empty option lists.
                if (filterFragment.pages.size > 0 && filterFragment.currentPage < filterFragment.pages.size
                ) {
                    val listFragment = (filterFragment.pages[filterFragment.currentPage].fragment as app.bravano.filter.ExhibitorListFragment)
                    filterFragment.categoryNames.addAll(listFragment.categoryNames)
                    filterFragment.categoryIds.addAll(listFragment.categoryIds())
                    filterFragment.tagNames.addAll(listFragment.tagNames)
                    filterFragment.tagIds.addAll(listFragment.tagIds())
                }
                // The current page's names and ids go under fixed keys as the sheet's arguments.
                // The ids are stored as Serializable rather than as string lists.
                val bundle = android.os.Bundle()
                bundle.putStringArrayList("EXHIBITOR CATEGORY_NAME", filterFragment.categoryNames)
                bundle.putStringArrayList("EXHIBITOR TAG NAME", filterFragment.tagNames)
                bundle.putSerializable("EXHIBITOR CATEGORY", filterFragment.categoryIds)
                bundle.putSerializable("EXHIBITOR TAG", filterFragment.tagIds)

                // The tag and category listeners store picks in the fragment, the category slot
                // for the no-op callback ignores its input, and the apply listener pushes the
                // stored picks to the list page.
                val bottomSheetDialogFragment = app.reception.FilterBottomSheet(
                    app.bravano.filter.ExhibitorFilterFragment::class.java.simpleName,
                    app.bravano.filter.TagSelectionListener(filterFragment),
                    app.bravano.filter.CategorySelectionListener(filterFragment),
                    app.bravano.filter.NoOpCategoryListener(),
                    app.bravano.filter.ApplyFilterListener(filterFragment)
                )
                bottomSheetDialogFragment.arguments = bundle
                bottomSheetDialogFragment.show((filterFragment.activity as androidx.fragment.app.FragmentActivity).supportFragmentManager, app.reception.FilterBottomSheet.TAG)
                // The apply button is disabled when the sheet opens. An ActionRunnable that holds
                // the fragment is posted to run on the main thread 200 ms later.
                filterFragment.binding.actionBar.applyButton.isEnabled = false
                android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(
                    app.reception.ActionRunnable(filterFragment),
                    200
                )
            }

            else -> {
                val calendarView = (target as com.torritra.utils.CalendarView)
                // Calendar.add rolls the year when needed, so month 0 of a year becomes month 11
                // of the year before.
                calendarView.calendar.add(java.util.Calendar.MONTH, -1)
                // Changing the calendar field does not refresh the view on its own, so it must be
                // redrawn here.
                calendarView.updateCalendar()
            }
        }
    }
}
