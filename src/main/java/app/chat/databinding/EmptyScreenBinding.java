package app.chat.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the included layout layout_empty_screen; it binds no views. */
public class EmptyScreenBinding extends PlainBinding {

    public EmptyScreenBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The layout/..._0 tag only let the including binding find this root.
        root.setTag(null);
        setRootTag(root);
    }
}
