/*
 * Builds a RadioGroup's options from text labels and marks the selected button with a tick drawn
 * on its right side instead of the standard radio circle. The tick is tinted with the colour
 * ThemeColors returns for the ACCENT_COLOR string. populate creates the buttons and gives them
 * ids. updateSelection then compares each child's id with the checked one and calls setSelected on
 * every RadioButton, so only the matching button keeps the tick.
 */
package utils

import android.content.Context
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import app.theme.ThemeColors
import com.torritra.agchemsummit2022.R

/** The app's option rows: radio buttons whose checked one carries the accent-tinted tick. */
object RadioGroupHelper {
    @JvmStatic
    fun populate(group: RadioGroup, context: Context, labels: List<String>) {
        // Clears earlier rows first, so a second call replaces the options instead of appending to
        // them. An empty list leaves the group empty.
        group.removeAllViews()
        for (label in labels) {
            group.addView(RadioButton(context).apply {
                // Each button gets a generated id, which lets RadioGroup track the checked one and
                // lets updateSelection compare it with checkedId.
                id = android.view.View.generateViewId()
                text = label
                // Removing the button drawable hides the standard circle, so the tick from
                // setSelected is the only visual sign of selection.
                buttonDrawable = null
            })
        }
    }

    @JvmStatic
    fun setSelected(button: RadioButton, selected: Boolean) {
        button.isChecked = selected
        // Passing 0 for the right slot removes the tick when the button is not selected.
        button.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (selected) R.drawable.ic_radio_tick else 0, 0)
        // Tints each compound drawable that is present, which after the line above is the tick or
        // nothing. SRC_ATOP recolours the drawable's opaque pixels with the accent colour.
        button.compoundDrawables.filterNotNull().forEach {
            it.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                ThemeColors.getThemeColor(button.context, button.context.getString(R.string.ACCENT_COLOR)), BlendModeCompat.SRC_ATOP)
        }
    }

    /** Shows the tick on the button with the id only. */
    @JvmStatic
    fun updateSelection(group: RadioGroup, checkedId: Int) {
        // Children that are not RadioButtons are skipped by the safe cast.
        for (i in 0 until group.childCount) {
            (group.getChildAt(i) as? RadioButton)?.let { setSelected(it, it.id == checkedId) }
        }
    }
}
