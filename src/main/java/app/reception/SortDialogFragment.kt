/*
 * Shows sort choices as radio buttons in a bottom sheet, passes the chosen sort code to a
 * listener, then closes. SUB_PAGE chooses the option set: page 0 offers codes 0, 1 and 3, and any
 * other page offers 0 and 1, with code 0 labelled by FILTER_DATE when that is set. Options are
 * code and label pairs, so the index of the checked child maps back to its code.
 */
package app.reception

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.agchemsummit2022.R
import utils.RadioGroupHelper

/**
 * The sort options of a list: for speakers (sub page 0) the default order, name or category (3); for
 * attendees the tab's default order, labelled with it, or name. A pick goes to the listener and closes.
 */
class SortDialogFragment : BottomSheetDialogFragment() {

    interface SortSelectionListener {
        fun onSortSelected(selectedSortType: Int)
    }

    /**
     * Kept only in memory; while it is null, a pick just closes the sheet.
     */
    private var listener: SortSelectionListener? = null

    fun setListener(listener: SortSelectionListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val group = inflater.inflate(R.layout.dialog_sort, container, false) as RadioGroup
        val args = requireArguments()
        // getInt returns 0 for a missing SUB_PAGE, so the sheet then shows the speaker options.
        val options = if (args.getInt(SUB_PAGE) == 0) {
            listOf(0 to getString(R.string.DEFAULT), 1 to getString(R.string.NAME_), 3 to getString(R.string.CATEGORY))
        } else {
            // An empty or missing FILTER_DATE falls back to the DATE label.
            listOf(0 to args.getString(FILTER_DATE).orEmpty().ifEmpty { getString(R.string.DATE) }, 1 to getString(R.string.NAME_))
        }
        RadioGroupHelper.populate(group, requireContext(), options.map { it.second })
        // SELECTED is matched as text against each code, so on page 0 a SELECTED of "3" checks
        // index 2; with no match, nothing starts checked.
        val selected = options.indexOfFirst { it.first.toString() == args.getString(SELECTED) }
        // Runs before the change listener is attached, so the initial check is not reported as a
        // pick.
        if (selected >= 0) RadioGroupHelper.setSelected(group.getChildAt(selected) as RadioButton, true)
        // Checked id, then child index, then code; this needs populate to add the buttons in
        // options order. On page 0 the third button gives code 3.
        group.setOnCheckedChangeListener { _, checkedId ->
            listener?.onSortSelected(options[group.indexOfChild(group.findViewById(checkedId))].first)
            dismiss()
        }
        return group
    }

    companion object {
        const val TAG = "SortDialogFragment"
        private const val SCREEN = "SCREEN"
        private const val SELECTED = "SELECTED"
        private const val SUB_PAGE = "SUB_PAGE"
        private const val FILTER_DATE = "FILTER_DATE"

        /**
         * The current sort is passed as a string and matched against the codes as text.
         */
        fun newInstance(screen: String, selected: String, subPage: Int, filterDate: String) = SortDialogFragment().apply {
            arguments = bundleOf(SCREEN to screen, SELECTED to selected, SUB_PAGE to subPage, FILTER_DATE to filterDate)
        }
    }
}
