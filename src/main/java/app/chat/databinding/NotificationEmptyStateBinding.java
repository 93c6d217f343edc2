/*
 * Looks up the empty state's icon, message and action views by id once, in the constructor;
 * PlainBinding supplies the rebinding, which only clears a pending flag.
 */
package app.chat.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.torritra.agchemsummit2022.R;

/** Binding of the included layout layout_notification_empty_state: an icon, a message and an action. */
public class NotificationEmptyStateBinding extends PlainBinding {
    public final ImageView iconView;
    public final View messageView;
    public final View actionView;

    public NotificationEmptyStateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        iconView = root.findViewById(R.id.iconView);
        messageView = root.findViewById(R.id.messageView);
        actionView = root.findViewById(R.id.actionView);
        // setRootTag stores this binding on the root view, so DataBindingUtil.getBinding can later
        // find it from that view.
        setRootTag(root);
    }
}
