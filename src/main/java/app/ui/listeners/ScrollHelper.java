package app.ui.listeners;

import android.view.View;

import androidx.core.widget.NestedScrollView;

/** Scroll measures shared by the nested-scroll paging listeners. */
public final class ScrollHelper {
    private ScrollHelper() {
    }

    /**
     * The height of the scroll view's content: the measured height of its child fromEnd places from
     * the end (1 is the last child). Scrolled to the bottom means scrollY reaches this minus the
     * view's own height.
     */
    public static int getScrollRange(NestedScrollView scrollView, int fromEnd) {
        View child = scrollView.getChildAt(scrollView.getChildCount() - fromEnd);
        return child == null ? 0 : child.getMeasuredHeight();
    }
}
