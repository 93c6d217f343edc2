package app.chat.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.torritra.agchemsummit2022.R;

/** Binding of item_notification: a notification row and its unread marker. */
public class NotificationItemBinding extends PlainBinding {
    public final View layoutUnread;
    public final View btnCta;

    public NotificationItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        layoutUnread = root.findViewById(R.id.layoutUnread);
        btnCta = root.findViewById(R.id.btnCta);
        setRootTag(root);
    }
}
