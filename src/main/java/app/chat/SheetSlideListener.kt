/*
 * Links the detail screen's bottom sheet movement to its header, notch and peek views. While the
 * sheet slides, it fades the header and notch in step with the offset, and it hides the peek view
 * only when the sheet is hidden.
 */
package app.chat

import android.view.View
import androidx.core.view.updateLayoutParams
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class SheetSlideListener(
    private val fragment: DetailFragment,
    private val notchHeight: Int,
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        println("Sliding offset = $slideOffset")
        // Offsets from 0 to 1 run from collapsed to expanded; negative offsets, between hidden and
        // collapsed, leave the header and notch unchanged.
        if (slideOffset.toDouble() >= 0 && slideOffset <= 1) {
            fragment.binding.headerLayout.alpha = slideOffset
            // The notch shrinks as the sheet expands
            fragment.binding.relNotch.updateLayoutParams {
                // At 0 the height is 2 × notchHeight, at 0.5 it equals notchHeight, and at 1 it is
                // 0.
                height = ((1 - slideOffset) * 2 * notchHeight).toInt()
            }
        }
        // For offsets of 0 or below, the peek view fades toward hidden; for example, -0.25 gives
        // alpha 0.75. Above 0 it stays fully opaque.
        if (1 + slideOffset <= 1f) {
            fragment.binding.peekLayout.alpha = 1 + slideOffset
        } else {
            fragment.binding.peekLayout.alpha = 1f
        }
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Every state except STATE_HIDDEN shows the peek view.
        when (newState) {
            BottomSheetBehavior.STATE_HIDDEN -> fragment.binding.peekLayout.visibility = View.GONE
            BottomSheetBehavior.STATE_EXPANDED -> fragment.binding.peekLayout.visibility = View.VISIBLE
            BottomSheetBehavior.STATE_COLLAPSED -> fragment.binding.peekLayout.visibility = View.VISIBLE
            else -> fragment.binding.peekLayout.visibility = View.VISIBLE
        }
    }
}
