/*
 * Looks up the tab strip and the pager of fragment_bookmarks once and stores them; the binding
 * does not connect the tabs to the pager itself.
 */
package app.chat.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.torritra.agchemsummit2022.R;

/** Binding of fragment_bookmarks: the tabs and the pager of bookmark lists. */
public class BookmarksBinding extends PlainBinding {
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public BookmarksBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        tabLayout = root.findViewById(R.id.tabLayout);
        viewPager = root.findViewById(R.id.viewPager);
        setRootTag(root);
    }
}
