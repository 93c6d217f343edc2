package app.chat.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the included layout layout_sponsor_ad_viewpager; it binds no views. */
public class SponsorAdViewpagerBinding extends PlainBinding {

    public SponsorAdViewpagerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The layout/..._0 tag only let the including binding find this root.
        root.setTag(null);
        setRootTag(root);
    }
}
