/*
 * Implements ViewPager.OnPageChangeListener with empty bodies, so attaching it reacts to no
 * scroll, selection or scroll-state change.
 */
package app.chat

import androidx.viewpager.widget.ViewPager

class NoOpPageChangeListener : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageSelected(position: Int) {}
    override fun onPageScrollStateChanged(state: Int) {}
}
