/*
 * Keeps a pager's previous and next arrows in step with the selected page, hiding whichever arrow
 * would lead past an end. Scroll offsets and scroll state changes are ignored, so arrows change
 * only when a page becomes selected.
 */
package app.callbacks

import android.view.View
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.torritra.models.statecall.EventDataItem

class PagerArrowListener(
    val previousArrow: ImageView,
    val nextArrow: ImageView,
    val items: List<EventDataItem>?
) :
    ViewPager.OnPageChangeListener {

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    /**
     * Page 0 shows only nextArrow. The last page (items.size - 1) shows only previousArrow. With null
     * items, -1 never matches, so both stay visible after page 0.
     */
    override fun onPageSelected(position: Int) {
        if (position == 0) {
            previousArrow.visibility = View.GONE
            nextArrow.visibility = View.VISIBLE
        } else {
            // E.g. with 4 items, page 3 hides the next arrow and pages 1 and 2 show both. With one
            // item, page 0 takes the first branch instead, so the next arrow stays visible there.
            if (position == (if (items == null) -1 else items.size - 1)) {
                previousArrow.visibility = View.VISIBLE
                nextArrow.visibility = View.GONE
            } else {
                previousArrow.visibility = View.VISIBLE
                nextArrow.visibility = View.VISIBLE
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {

    }
}
