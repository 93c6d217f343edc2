package app.callbacks;

import android.view.View;
import android.widget.PopupWindow;

import app.chat.ChatFragment;

/** The unpin option of the pinned message's popup: closes the popup and unpins the message. */
public final class UnpinCallback implements View.OnClickListener {
    public final ChatFragment fragment;
    public final String action;
    public final PopupWindow window;

    public UnpinCallback(ChatFragment fragment, String action, PopupWindow window) {
        this.fragment = fragment;
        this.action = action;
        this.window = window;
    }

    @Override
    public void onClick(View view) {
        window.dismiss();
        fragment.unpinMessage(action);
    }
}
