package app.chat.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.torritra.agchemsummit2022.R;

/** Binding of a feed post row; its header is an included layout. */
public class FeedItemBinding extends PlainBinding {
    public final FeedImageBinding header;

    public FeedItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        header = new FeedImageBinding(bindingComponent, root.findViewById(R.id.header));
        setRootTag(root);
    }
}
