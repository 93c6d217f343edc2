/*
 * Binds a lounge screen layout of 19 views, three of which are nested layout bindings, and keeps
 * their pending-work state in step. The public constructor fills a 19-slot array with mapBindings.
 * The private one passes the typed slots to the base class, links the nested bindings as children
 * and calls invalidateAll. invalidateAll marks everything dirty and asks for a rebind, and
 * executeBindings then clears mDirtyFlags, which both methods touch only under the binding's own
 * lock.
 */
package app.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.torritra.agchemsummit2022.R;
import com.torritra.theme.views.CustomThemeRelativeLayout;
import com.torritra.theme.views.CustomThemeSwitchCompatView;
import com.torritra.theme.views.CustomThemeTextView;

public class LoungeBinding extends LoungeBindingBase {
    /**
     * 19 is the slot count, one more than the highest slot index 18, and it must match the count
     * passed to mapBindings in the public constructor.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(19);
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // The view in slot 1, 2 or 3 holds one include whose binding lands in slot 4, 5 or 6; for
        // example the sponsor ad include inside slot 1 goes to slot 4, which the constructor casts
        // to SponsorAdViewpagerBinding.
        INCLUDES.setIncludes(1, new String[]{"layout_sponsor_ad_viewpager"}, new int[]{4}, new int[]{R.layout.layout_sponsor_ad_viewpager});
        INCLUDES.setIncludes(2, new String[]{"layout_bottom_loader"}, new int[]{5}, new int[]{R.layout.layout_bottom_loader});
        INCLUDES.setIncludes(3, new String[]{"layout_empty_screen"}, new int[]{6}, new int[]{R.layout.layout_empty_screen});
        // Slots 0 to 6 come from tags and includes, so id lookups fill slots 7 to 18 with no gaps.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.swipeToRefresh, 7);
        VIEWS_WITH_IDS.put(R.id.nestedScrollView, 8);
        VIEWS_WITH_IDS.put(R.id.linLiveLounge, 9);
        VIEWS_WITH_IDS.put(R.id.txtLiveLounge, 10);
        VIEWS_WITH_IDS.put(R.id.swtchLiveLounge, 11);
        VIEWS_WITH_IDS.put(R.id.linButtons, 12);
        VIEWS_WITH_IDS.put(R.id.imgFilter, 13);
        VIEWS_WITH_IDS.put(R.id.linFilterSelectedCount, 14);
        VIEWS_WITH_IDS.put(R.id.tvFilterCount, 15);
        VIEWS_WITH_IDS.put(R.id.imgSearch, 16);
        VIEWS_WITH_IDS.put(R.id.lnLounge, 17);
        VIEWS_WITH_IDS.put(R.id.loungeListRecyclerView, 18);
    }

    /**
     * -1 sets every bit, so pending work is reported until the constructor's invalidateAll narrows
     * it to 0x8; executeBindings then resets it to 0.
     */
    public long mDirtyFlags = -1;

    public LoungeBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the view tree once; the private constructor reads slots by fixed index
        // and casts them to fixed classes, so a view whose class changes in the layout fails here
        // with a ClassCastException.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 19, INCLUDES, VIEWS_WITH_IDS));
    }

    private LoungeBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 3 is the local field count. invalidateAll() sets 0x8, which is 1 << 3, the first bit
        // above it, so change both together.
        super(bindingComponent, view, 3
                , (EmptyScreenBinding) bindings[6]
                , (ImageView) bindings[13]
                , (ImageView) bindings[16]
                , (BottomLoaderBinding) bindings[5]
                , (LinearLayout) bindings[12]
                , (LinearLayout) bindings[14]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[17]
                , (ShimmerRecyclerView) bindings[18]
                , (NestedScrollView) bindings[8]
                , (RelativeLayout) bindings[2]
                , (RelativeLayout) bindings[3]
                , (CustomThemeRelativeLayout) bindings[0]
                , (SponsorAdViewpagerBinding) bindings[4]
                , (SwipeRefreshLayout) bindings[7]
                , (CustomThemeSwitchCompatView) bindings[11]
                , (TextView) bindings[15]
                , (CustomThemeTextView) bindings[10]
        );
        // Each included binding is marked as contained in this binding, but only when mapBindings
        // produced one.
        ViewDataBinding emptyScreen = this.emptyScreenBinding;
        // A slot stays null when mapBindings finds no matching include, which is why each nested
        // binding is checked first.
        if (emptyScreen != null) {
            setContainedBinding(emptyScreen);
        }
        ViewDataBinding bottomLoader = this.bottomLoaderBinding;
        if (bottomLoader != null) {
            setContainedBinding(bottomLoader);
        }
        // Clears the tags mapBindings read to locate these views; this runs after super, so the
        // fields are already assigned.
        this.sponsorAdLayout.setTag(null);
        this.bottomLoaderLayout.setTag(null);
        this.emptyScreenLayout.setTag(null);
        this.loungeLayout.setTag(null);
        ViewDataBinding binding = this.sponsorAdBinding;
        if (binding != null) {
            setContainedBinding(binding);
        }
        // Storing the binding under R.id.dataBinding lets DataBindingUtil.getBinding on this root
        // return this instance.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the flag read is locked; the nested bindings are asked afterwards, and any one of
        // the four being dirty returns true.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (sponsorAdBinding.hasPendingBindings()) {
            return true;
        }
        if (bottomLoaderBinding.hasPendingBindings()) {
            return true;
        }
        if (emptyScreenBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        sponsorAdBinding.invalidateAll();
        bottomLoaderBinding.invalidateAll();
        emptyScreenBinding.invalidateAll();
        // requestRebind schedules a pass that ends in executeBindings, so the views update later,
        // not during this call.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing first means this binding reports no pending work of its own while the
            // nested bindings below are still running.
            mDirtyFlags = 0;
        }
        executeBindingsOn(sponsorAdBinding);
        executeBindingsOn(bottomLoaderBinding);
        executeBindingsOn(emptyScreenBinding);
    }
}
