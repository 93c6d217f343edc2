/*
 * Finds a chat row's button, name, last-message and unread views once, when the row binding is
 * built.
 */
package app.chat.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.torritra.agchemsummit2022.R;

/** Binding of a chat list row: the row itself is its button. */
public class ChatItemBinding extends PlainBinding {
    public final View button;
    public final TextView tvChatName;
    public final TextView tvLastMessage;
    public final TextView tvUnread;

    public ChatItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // findViewById checks the view it is called on before its children, so if the root itself
        // carries this id, the root is returned here.
        button = root.findViewById(R.id.button);
        tvChatName = root.findViewById(R.id.tvChatName);
        tvLastMessage = root.findViewById(R.id.tvLastMessage);
        tvUnread = root.findViewById(R.id.tvUnread);
        setRootTag(root);
    }
}
