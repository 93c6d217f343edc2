package app.chat;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torritra.agchemsummit2022.R;

import app.utils.AppUtils;
import app.ui.listeners.ScrollHelper;

/**
 * Scroll paging for DetailPanelFragment. accept shows the generic error snackbar, whatever the Boolean.
 */
public final class PaginationScrollListener implements io.reactivex.functions.Consumer, NestedScrollView.OnScrollChangeListener {

    public final DetailPanelFragment owner;

    /**
     * The index passed in is not kept.
     */
    public PaginationScrollListener(DetailPanelFragment detailPanel, int kind) {
        this.owner = detailPanel;
    }

    @Override
    public void accept(Object object) {
        Fragment fragment = this.owner;
        Boolean flag = (Boolean) object;
        FragmentActivity fragmentActivity = fragment.requireActivity();
        String message = fragment.getString(R.string.SOMETHING_WENT_WRONG);
        AppUtils.INSTANCE.showSnackbar(fragmentActivity, message, (ViewGroup) fragment.requireActivity().getWindow().getDecorView(), 3000);
    }

    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        DetailPanelFragment detailPanel = this.owner;
        // scrolled becomes true on the first scroll event and is not reset here.
        if (!detailPanel.scrolled) {
            detailPanel.scrolled = true;
        }
        if (nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1) != null) {
            // For example, a range of 2000 and a height of 800 match any scrollY of 1200 or more while moving down.
            if (scrollY >= ScrollHelper.getScrollRange(nestedScrollView, 1) - nestedScrollView.getMeasuredHeight() && scrollY > oldScrollY) {
                // Scrolled down to the bottom: load the next page
                if (scrollY > 0) {
                    RecyclerView.LayoutManager layoutManager = detailPanel.layoutManager;
                    if (layoutManager != null) {
                        detailPanel.itemCount = layoutManager.getChildCount();
                        RecyclerView.LayoutManager layoutManager1 = detailPanel.layoutManager;
                        detailPanel.totalCount = layoutManager1 == null ? 0 : layoutManager1.getItemCount();
                        LinearLayoutManager linearLayoutManager = detailPanel.layoutManager;
                        int visiblePosition = linearLayoutManager == null ? 0 : linearLayoutManager.findFirstVisibleItemPosition();
                        boolean loading = detailPanel.loading;
                        // Loads when itemCount plus the first visible position reaches totalCount, for example
                        // 10 + 40 >= 50, and only while not loading and hasMore is true.
                        if (!loading && detailPanel.itemCount + visiblePosition >= detailPanel.totalCount && !loading && detailPanel.hasMore) {
                            // Set before the delay, so scroll events during the 500 ms wait cannot
                            // start a second page. page is advanced before the load runs.
                            detailPanel.loading = true;
                            detailPanel.scrollEnabled = false;
                            detailPanel.page++;
                            // DelayedEnableTask kind 1 does the load 500 ms later on the main
                            // thread.
                            new Handler(Looper.getMainLooper()).postDelayed(new DelayedEnableTask(detailPanel, 1), 500L);
                        }
                    }
                }
            } else if (scrollY == 0 && oldScrollY > scrollY) {
                // Scrolled back up to the top
                detailPanel.refreshList();
            }
        }
    }
}
