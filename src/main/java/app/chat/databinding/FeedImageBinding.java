package app.chat.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.torritra.agchemsummit2022.R;
import com.torritra.theme.views.CustomThemeImageView;

/** Binding of a feed post's header: the author line and its options icon. */
public class FeedImageBinding extends PlainBinding {
    public final CustomThemeImageView optionsIcon;

    public FeedImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        optionsIcon = root.findViewById(R.id.optionsIcon);
        setRootTag(root);
    }
}
