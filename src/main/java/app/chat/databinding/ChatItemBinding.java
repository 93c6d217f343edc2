package app.chat.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.torritra.agchemsummit2022.R;

/** Binding of a chat list row with its action button. */
public class ChatItemBinding extends PlainBinding {
    public final View button;

    public ChatItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        button = root.findViewById(R.id.button);
        setRootTag(root);
    }
}
