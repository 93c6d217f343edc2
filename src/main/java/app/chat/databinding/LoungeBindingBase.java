/*
 * Defines the fields shared by lounge screen bindings: the lounge list under pull-to-refresh
 * inside a nested scroll view, a live-lounge switch, search and filter buttons with a
 * selected-count badge, the sponsor banner, an empty screen and a bottom loader. A subclass finds
 * the views and hands them to the protected constructor, which only stores them.
 */
package app.chat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.torritra.theme.views.CustomThemeRelativeLayout;
import com.torritra.theme.views.CustomThemeSwitchCompatView;
import com.torritra.theme.views.CustomThemeTextView;

public abstract class LoungeBindingBase extends PlainBinding {

    /**
     * Three fields are nested bindings rather than views: emptyScreenBinding, bottomLoaderBinding
     * and sponsorAdBinding. Each has a separate container field, emptyScreenLayout,
     * bottomLoaderLayout and sponsorAdLayout, set from its own argument.
     */
    public final EmptyScreenBinding emptyScreenBinding;
    public final ImageView imgFilter;
    public final ImageView imgSearch;
    public final BottomLoaderBinding bottomLoaderBinding;
    public final LinearLayout linButtons;
    public final LinearLayout linFilterSelectedCount;
    public final LinearLayout linLiveLounge;
    public final LinearLayout sponsorAdLayout;
    public final LinearLayout lnLounge;
    public final ShimmerRecyclerView loungeListRecyclerView;
    public final NestedScrollView nestedScrollView;
    public final RelativeLayout bottomLoaderLayout;
    public final RelativeLayout emptyScreenLayout;
    public final CustomThemeRelativeLayout loungeLayout;
    public final SponsorAdViewpagerBinding sponsorAdBinding;
    public final SwipeRefreshLayout swipeToRefresh;
    public final CustomThemeSwitchCompatView swtchLiveLounge;
    public final TextView tvFilterCount;
    public final CustomThemeTextView txtLiveLounge;

    /**
     * The nineteen view and binding arguments follow the field order. Several neighbours share a
     * type, such as imgFilter and imgSearch, the five LinearLayouts from linButtons to lnLounge,
     * and bottomLoaderLayout and emptyScreenLayout, so a misplaced argument compiles and binds the
     * wrong view.
     */
    protected LoungeBindingBase(Object bindingComponent, View root, int localFieldCount,
            EmptyScreenBinding emptyScreenBinding, ImageView imgFilter, ImageView imgSearch,
            BottomLoaderBinding bottomLoaderBinding, LinearLayout linButtons,
            LinearLayout linFilterSelectedCount, LinearLayout linLiveLounge, LinearLayout sponsorAdLayout,
            LinearLayout lnLounge, ShimmerRecyclerView loungeListRecyclerView,
            NestedScrollView nestedScrollView, RelativeLayout bottomLoaderLayout,
            RelativeLayout emptyScreenLayout, CustomThemeRelativeLayout loungeLayout,
            SponsorAdViewpagerBinding sponsorAdBinding, SwipeRefreshLayout swipeToRefresh,
            CustomThemeSwitchCompatView swtchLiveLounge, TextView tvFilterCount,
            CustomThemeTextView txtLiveLounge) {
        // The superclass gets the component, root and local field count before any field is
        // assigned, as Java requires for a super call.
        super(bindingComponent, root, localFieldCount);
        this.emptyScreenBinding = emptyScreenBinding;
        this.imgFilter = imgFilter;
        this.imgSearch = imgSearch;
        this.bottomLoaderBinding = bottomLoaderBinding;
        this.linButtons = linButtons;
        this.linFilterSelectedCount = linFilterSelectedCount;
        this.linLiveLounge = linLiveLounge;
        this.sponsorAdLayout = sponsorAdLayout;
        this.lnLounge = lnLounge;
        this.loungeListRecyclerView = loungeListRecyclerView;
        this.nestedScrollView = nestedScrollView;
        this.bottomLoaderLayout = bottomLoaderLayout;
        this.emptyScreenLayout = emptyScreenLayout;
        this.loungeLayout = loungeLayout;
        this.sponsorAdBinding = sponsorAdBinding;
        this.swipeToRefresh = swipeToRefresh;
        this.swtchLiveLounge = swtchLiveLounge;
        this.tvFilterCount = tvFilterCount;
        this.txtLiveLounge = txtLiveLounge;
    }
}
