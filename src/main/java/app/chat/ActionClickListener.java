/*
 * Handles two click actions on the chat screen, chosen by kind. Kind 0 clears the new-message
 * banner and queues a scroll to the end of the chat through ViewEnableTask. Every other kind opens
 * a small popup under the options icon, and UnpinCallback handles its single option.
 */
package app.chat;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.torritra.agchemsummit2022.R;
import com.torritra.theme.views.CustomThemeImageView;

import java.util.Locale;

import app.callbacks.UnpinCallback;
import app.chat.databinding.PopupUnpinBinding;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * 0 selects the banner branch; any other value, not only 1, selects the popup branch.
     */
    public final int kind;
    public final ChatFragment owner;

    public ActionClickListener(ChatFragment chatFragment, int kind) {
        this.kind = kind;
        this.owner = chatFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ChatFragment fragment = this.owner;
                fragment.newMessageCount = 0;
                // The counter is reset and the banner hidden before the scroll is queued.
                fragment.getBinding().newMessageLayout.setVisibility(View.GONE);
                // Posting puts the scroll on the view's message queue, so it runs after the click
                // handling instead of inside it.
                fragment.getBinding().scrollView.post(new ViewEnableTask(fragment, 0));
                return;
            }

            default: {
                ChatFragment fragment = this.owner;
                CustomThemeImageView anchor = fragment.getBinding().imgOptions;
                String label = fragment.requireContext().getString(R.string.UNPIN);
                // Locale.ROOT keeps the upper-casing the same under every device locale. This
                // upper-cased copy goes only to the callback, while the popup text on the later
                // line uses the string as stored.
                String upperLabel = label.toUpperCase(Locale.ROOT);
                PopupUnpinBinding popupBinding = PopupUnpinBinding.inflate(fragment.getLayoutInflater());
                // Popup with the unpin option, shown below the options icon
                PopupWindow window = new PopupWindow(popupBinding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                window.showAsDropDown(anchor);
                popupBinding.txtOption.setText(fragment.getString(R.string.UNPIN));
                popupBinding.layoutOption.setOnClickListener(new UnpinCallback(fragment, upperLabel, window));
                return;
            }
        }
    }
}
