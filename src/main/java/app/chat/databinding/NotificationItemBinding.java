/*
 * Resolves a notification row's unread marker, message text and action view by id when
 * constructed; the fields are final, so each binding stays tied to the one row it was built on.
 */
package app.chat.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.torritra.agchemsummit2022.R;

/** Binding of item_notification: a notification row, its unread marker and its text. */
public class NotificationItemBinding extends PlainBinding {
    public final View layoutUnread;
    public final TextView tvMessage;
    public final View btnCta;

    public NotificationItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // findViewById returns null for an id the layout lacks, so any of these fields can be
        // null.
        layoutUnread = root.findViewById(R.id.layoutUnread);
        tvMessage = root.findViewById(R.id.tvMessage);
        btnCta = root.findViewById(R.id.btnCta);
        setRootTag(root);
    }
}
