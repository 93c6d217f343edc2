/*
 * Builds one radio row per value under a title. The row whose value matches the one saved under
 * the KEY argument starts checked. Tapping a row sets `selectedValue` and checks only that value's
 * radio button. The Confirm button's listener gets this sheet, and `saveSelection` writes
 * `selectedValue` back under the same key.
 */
package bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import app.utils.AppPreferences
import com.google.android.exoplayer2.ui.ViewClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.agchemsummit2022.R

/**
 * A sheet to pick one of its [VALUES] argument, under its [TITLE]. The value picked is kept in the
 * settings under the [KEY] argument and checked again the next time; Confirm saves it and reports it.
 */
class SelectionBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * Readable from outside and changed only here, by the saved value and by row taps.
     */
    var selectedValue = ""
        private set
    var selectionListener: SelectionListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.bottom_sheet_selection, container, false)
        val args = requireArguments()
        // With nothing saved this reads as "", and then no row starts checked.
        selectedValue = AppPreferences.getInstance(requireContext())?.getString(args.getString(KEY).orEmpty(), "").orEmpty()
        view.findViewById<TextView>(R.id.tvTitle).text = args.getString(TITLE)
        val values = view.findViewById<LinearLayout>(R.id.llValues)
        for (value in args.getStringArrayList(VALUES).orEmpty()) {
            val row = inflater.inflate(R.layout.item_selection_value, values, false) as ConstraintLayout
            // The tag lets a tap find its value's row among the others without keeping indexes.
            row.tag = value
            row.findViewById<TextView>(R.id.tvValue).text = value
            row.setOnClickListener {
                selectedValue = value
                // For example, with A, B and C and a tap on B, only B's radio ends up checked; two
                // rows with the same value would both be checked.
                values.children.forEach { it.findViewById<RadioButton>(R.id.rbValue).isChecked = it.tag == value }
            }
            row.findViewById<RadioButton>(R.id.rbValue).apply {
                // The starting state comes from the saved value, not from a tap.
                isChecked = value == selectedValue
                setOnClickListener(ViewClickListener(row))
            }
            values.addView(row)
        }
        view.findViewById<View>(R.id.btnConfirm).setOnClickListener(ViewClickListener(this))
        return view
    }

    /** Stores the value picked, for the next time the sheet opens. */
    fun saveSelection() {
        // Written under the same key that `onCreateView` reads, so the next opening checks this
        // value.
        AppPreferences.getInstance(requireContext())?.putString(requireArguments().getString(KEY).orEmpty(), selectedValue)
    }

    interface SelectionListener {
        fun onItemSelected(value: String)
    }

    companion object {
        const val TITLE = "title"
        const val VALUES = "values"
        const val KEY = "key"
    }
}
