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
     * Page 0 shows only previousArrow. A page equal to items.size shows only nextArrow. With null
     * items, -1 never matches, so both stay visible after page 0.
     */
    override fun c(position: Int) {
        if (position == 0) {
            previousArrow.visibility = View.VISIBLE
            nextArrow.visibility = View.GONE
        } else {
            if (position == (if (items == null) -1 else items.size)) {
                previousArrow.visibility = View.GONE
                nextArrow.visibility = View.VISIBLE
            } else {
                previousArrow.visibility = View.VISIBLE
                nextArrow.visibility = View.VISIBLE
            }
        }
    }

    override fun b(state: Int) {

    }
}
