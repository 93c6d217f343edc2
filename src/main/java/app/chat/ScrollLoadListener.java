/*
 * Pages ListFragment's list as its nested scroll view reaches the bottom. When every gate passes,
 * it marks a load as running, shows the loading layout and posts LoadMoreTask on the main thread
 * after 500 ms.
 */
package app.chat;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import app.clip.PagingRules;
import app.chat.databinding.FragmentListBinding;
import app.ui.listeners.ScrollHelper;

public final class ScrollLoadListener implements NestedScrollView.OnScrollChangeListener, io.reactivex.functions.Consumer {

    /**
     * Its isLastPage, type, isLoadingMore and binding fields are read or updated by the scroll
     * handler.
     */
    public final ListFragment owner;

    @Override
    public void accept(Object obj) {
        Fragment fragment = this.owner;
        Boolean bool = (Boolean) obj;
        fragment.requireActivity();
    }

    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Besides position and direction, a load also needs isLastPage false,
        // PagingRules.canLoadMore true for the fragment's type, and no load already running.
        ListFragment listFragment = this.owner;
        // Load the next page once the bottom is reached while scrolling down
        if (nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1) != null
                && scrollY >= ScrollHelper.getScrollRange(nestedScrollView, 1) - nestedScrollView.getMeasuredHeight()
                && scrollY > oldScrollY && !listFragment.isLastPage && PagingRules.canLoadMore(listFragment.type)
                && !listFragment.isLoadingMore) {
            // Set before the delayed post, so scroll events during the 500 ms fail the
            // isLoadingMore test; nothing here clears it.
            listFragment.isLoadingMore = true;
            FragmentListBinding binding = listFragment.binding;
            RelativeLayout relativeLayout;
            if (binding == null) {
                relativeLayout = null;
            } else {
                relativeLayout = binding.loadingLayout;
            }
            if (relativeLayout != null) {
                // The spinner is skipped if the binding is already null.
                relativeLayout.setVisibility(View.VISIBLE);
            }
            new Handler(Looper.getMainLooper()).postDelayed(new LoadMoreTask(listFragment), 500L);
        }
    }

    /**
     * kind is accepted but not stored.
     */
    public ScrollLoadListener(ListFragment listFragment, int kind) {
        this.owner = listFragment;
    }
}
