package bottomsheet

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A sheet to pick one value from, with the members the shared click handlers use. */
abstract class SelectionBottomSheetFragment : BottomSheetDialogFragment() {
    abstract val selectedValue: String
    abstract val selectionListener: SelectionListener?

    /** Stores the value picked, for the next time the sheet opens. */
    abstract fun saveSelection()

    interface SelectionListener {
        fun onItemSelected(value: String)
    }
}
