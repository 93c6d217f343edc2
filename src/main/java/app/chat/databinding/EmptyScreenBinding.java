package app.chat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.torritra.agchemsummit2022.R;

/** Binding of the included layout layout_empty_screen: an icon, a title and a message. */
public class EmptyScreenBinding extends PlainBinding {
    public final ImageView emptyImage;
    public final TextView emptyTitle;
    public final TextView emptyMessage;

    public EmptyScreenBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        emptyImage = root.findViewById(R.id.emptyImage);
        emptyTitle = root.findViewById(R.id.emptyTitle);
        emptyMessage = root.findViewById(R.id.emptyMessage);
        // The layout/..._0 tag only let the including binding find this root.
        root.setTag(null);
        setRootTag(root);
    }
}
