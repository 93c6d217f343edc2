/*
 * Drives paging and the pull-back refresh for SortFragment's nested scroll view, and also acts as
 * an error consumer that shows the generic snackbar. Scroll events read and write fields shared
 * with the fragment: scrolled, loading, scrollEnabled, pageNumber, itemCount and totalCount.
 * Reaching the bottom while moving down, with no load running and more pages left, advances the
 * page, shows the loader and posts SortLoadTask after 500 ms. Returning to the top from below logs
 * positions and calls refreshList.
 */
package app.chat;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torritra.agchemsummit2022.R;

import app.utils.AppUtils;
import app.ui.listeners.NameBuilder;
import app.ui.listeners.ScrollHelper;

public final class QnaPaginationScrollListener implements io.reactivex.functions.Consumer, NestedScrollView.OnScrollChangeListener {

    /**
     * Only accept reads it, and both accept branches behave the same.
     */
    public final int kind;

    public final SortFragment owner;

    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                Fragment fragment = this.owner;
                Boolean bool = (Boolean) obj;
                String message = fragment.getString(R.string.SOMETHING_WENT_WRONG);
                AppUtils.INSTANCE.showSnackbar(fragment.requireActivity(), message, (ViewGroup) fragment.requireActivity().getWindow().getDecorView(), 3000);
                return;
            }
            default: {
                Fragment fragment = this.owner;
                Boolean bool = (Boolean) obj;
                String message = fragment.getString(R.string.SOMETHING_WENT_WRONG);
                AppUtils.INSTANCE.showSnackbar(fragment.requireActivity(), message, (ViewGroup) fragment.requireActivity().getWindow().getDecorView(), 3000);
                return;
            }
        }
    }

    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        SortFragment sortFragment = this.owner;
        // Set on the first scroll event in any direction and never cleared by this listener.
        if (!sortFragment.scrolled) {
            sortFragment.scrolled = true;
        }
        // An empty scroll view has no last child, so the handler does nothing at all.
        if (nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1) != null) {
            // For example, a range of 2000 and a height of 800 match any scrollY of 1200 or more while moving down.
            if (scrollY >= ScrollHelper.getScrollRange(nestedScrollView, 1) - nestedScrollView.getMeasuredHeight() && scrollY > oldScrollY) {
                if (scrollY > 0) {
                    System.out.println("Scrolling when simple logic");
                    RecyclerView.LayoutManager layoutManager = sortFragment.layoutManager;
                    // With no layout manager no load starts, and the counters keep their old
                    // values.
                    if (layoutManager != null) {
                        // getChildCount counts only the row views currently laid out, while
                        // getItemCount on the next line counts every row in the adapter.
                        sortFragment.itemCount = layoutManager.getChildCount();
                        RecyclerView.LayoutManager layoutManager1 = sortFragment.layoutManager;
                        sortFragment.totalCount = layoutManager1 == null ? 0 : layoutManager1.getItemCount();
                        LinearLayoutManager linearLayoutManager = sortFragment.layoutManager;
                        // findFirstVisibleItemPosition returns -1 when no row is visible, which
                        // lowers the sum by one.
                        int visiblePosition = linearLayoutManager == null ? 0 : linearLayoutManager.findFirstVisibleItemPosition();
                        boolean loading = sortFragment.loading;
                        // Loads when itemCount plus the first visible position reaches totalCount, for example
                        // 10 + 40 >= 50, and only while not loading and hasMore is true.
                        if (!loading && sortFragment.itemCount + visiblePosition >= sortFragment.totalCount && !loading && sortFragment.hasMore) {
                            // This listener only sets loading; until other code clears it, every
                            // later scroll fails the load test.
                            sortFragment.loading = true;
                            sortFragment.scrollEnabled = false;
                            sortFragment.pageNumber++;
                            // The loader stays up for the 500 ms wait.
                            sortFragment.getBinding().loader.setVisibility(View.VISIBLE);
                            // SortLoadTask with kind 1 runs on the main thread once the delay has
                            // passed.
                            new Handler(Looper.getMainLooper()).postDelayed(new SortLoadTask(sortFragment, 1), 500L);
                        }
                    }
                }
            } else if (scrollY == 0 && oldScrollY > scrollY) {
                // Reached only when the bottom test fails, for example scrollY 0 with oldScrollY
                // 150. When the content is shorter than the view the bottom threshold is negative,
                // but an upward move still fails scrollY > oldScrollY and lands here.
                String state = new StringBuilder().append("Scrolling when up scroll scrollY = ").append(scrollY)
                        .append(" oldScrollY = ").append(oldScrollY).append(" currentPage = ").append(sortFragment.currentPage).toString();
                System.out.println(state);
                StringBuilder sb2 = new StringBuilder().append("Scrolling Positions = ");
                LinearLayoutManager linearLayoutManager = sortFragment.layoutManager;
                // Both printed positions are null when there is no layout manager.
                StringBuilder sb3 = sb2.append(linearLayoutManager == null ? null : Integer.valueOf(linearLayoutManager.findLastVisibleItemPosition()))
                        .append("  + -> ");
                LinearLayoutManager linearLayoutManager2 = sortFragment.layoutManager;
                String positions = NameBuilder.appendAndBuild(sb3, linearLayoutManager2 != null ? Integer.valueOf(linearLayoutManager2.findFirstCompletelyVisibleItemPosition()) : null, ' ');
                System.out.println(positions);
                sortFragment.refreshList();
            }
        }
    }

    /**
     * kind selects the accept branch; onScrollChange ignores it.
     */
    public QnaPaginationScrollListener(SortFragment sortFragment, int kind) {
        this.kind = kind;
        this.owner = sortFragment;
    }
}
