package app.chat.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.torritra.agchemsummit2022.R;

/** Binding of the included layout layout_sponsor_ad_viewpager: the sponsor banner pager. */
public class SponsorAdViewpagerBinding extends PlainBinding {
    public final ViewPager viewpagersponsoredBanner;

    public SponsorAdViewpagerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        viewpagersponsoredBanner = root.findViewById(R.id.viewpagersponsoredBanner);
        // The layout/..._0 tag only let the including binding find this root.
        root.setTag(null);
        setRootTag(root);
    }
}
