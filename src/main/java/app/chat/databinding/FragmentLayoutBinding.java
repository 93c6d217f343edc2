/*
 * Combines two nested bindings, for the filter bar and the sponsor banner, with the tab strip and
 * pager of the people screen. Each nested binding is built from the include's root found by id, so
 * callers reach the bar's controls as filterBar.edtTxtSearch and the like.
 */
package app.chat.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.torritra.agchemsummit2022.R;

/** Binding of fragment_layout, the people screen: filter bar, sponsor banner, tabs and pages. */
public class FragmentLayoutBinding extends PlainBinding {
    public final FilterBarBinding filterBar;
    public final SponsorAdViewpagerBinding sponsorAdBanner;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public FragmentLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // If the include is missing, the nested constructor receives null and cannot look up its
        // views.
        filterBar = new FilterBarBinding(bindingComponent, root.findViewById(R.id.filterBar));
        sponsorAdBanner = new SponsorAdViewpagerBinding(bindingComponent, root.findViewById(R.id.sponsorAdBanner));
        tabLayout = root.findViewById(R.id.tabLayout);
        viewPager = root.findViewById(R.id.viewPager);
        setRootTag(root);
    }
}
