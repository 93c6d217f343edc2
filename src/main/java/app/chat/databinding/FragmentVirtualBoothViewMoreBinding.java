package app.chat.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.torritra.agchemsummit2022.R;

/** Binding of the virtual booth's "view more" page and its view-more button. */
public class FragmentVirtualBoothViewMoreBinding extends PlainBinding {
    public final View viewMoreButton;

    public FragmentVirtualBoothViewMoreBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        viewMoreButton = root.findViewById(R.id.viewMoreButton);
        setRootTag(root);
    }
}
