package app.transformers

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.chat.RoomFragment
import kotlin.math.abs
import kotlin.math.min

/**
 * Lays the rooms slider's pages so the ones beside the current page peek in at its edges, [offsetPx] of
 * each showing and [pageMarginPx] between pages, and sit smaller, as if behind it.
 */
class DepthPageTransformer(
    private val offsetPx: Float,
    private val pageMarginPx: Float,
    private val fragment: RoomFragment,
) : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        val offset = position * -(2 * offsetPx + pageMarginPx)
        val rtl = fragment.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
        page.translationX = if (rtl) -offset else offset
        page.scaleY = 1 - 0.15f * min(1f, abs(position))
    }
}
