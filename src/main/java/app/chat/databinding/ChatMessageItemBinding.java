/*
 * Builds the binding of a chat message row either from an already inflated view or through the
 * static inflate factory, which inflates chat_message_item and hands the result to the
 * constructor. The constructor resolves each view by id and wraps the reaction strip in its own
 * nested binding, so callers reach the strip's views through reactionEmojiScrollview.
 */
package app.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;

import com.giphy.sdk.ui.views.GPHMediaView;
import com.torritra.agchemsummit2022.R;
import com.torritra.theme.views.CustomThemeLinearLayout;
import com.torritra.theme.views.CustomThemeTextView;
import com.torritra.theme.views.MentionTextView;
import com.torritra.theme.views.RoundedView;

/** Binding of chat_message_item, a chat message row: avatar, sender, time, options, the text or GIF bubble and its reactions. */
public class ChatMessageItemBinding extends PlainBinding {
    public final View messageRoot;
    public final ImageView ivUserProfilePicture;
    public final CustomThemeTextView txtRepliedUserName;
    public final CustomThemeTextView msgTime;
    public final ImageView imgOptions;
    public final RoundedView rounded;
    public final CustomThemeLinearLayout messageInfoParent;
    public final GPHMediaView gifView;
    public final ProgressBar progress;
    public final MentionTextView txtRepliedMessage;
    public final ReactionEmojiScrollviewBinding reactionEmojiScrollview;

    public ChatMessageItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        messageRoot = root.findViewById(R.id.messageRoot);
        ivUserProfilePicture = root.findViewById(R.id.ivUserProfilePicture);
        txtRepliedUserName = root.findViewById(R.id.txtRepliedUserName);
        msgTime = root.findViewById(R.id.msgTime);
        imgOptions = root.findViewById(R.id.imgOptions);
        rounded = root.findViewById(R.id.rounded);
        messageInfoParent = root.findViewById(R.id.messageInfoParent);
        gifView = root.findViewById(R.id.gifView);
        progress = root.findViewById(R.id.progress);
        txtRepliedMessage = root.findViewById(R.id.txtRepliedMessage);
        // The nested binding is built from the view found under reactionEmojiScrollview and
        // receives the same binding component as this row.
        reactionEmojiScrollview = new ReactionEmojiScrollviewBinding(bindingComponent, root.findViewById(R.id.reactionEmojiScrollview));
        setRootTag(root);
    }

    /**
     * Passes a null binding component; with attachToParent true, LayoutInflater returns the parent
     * rather than the inflated row, so every lookup then runs against the parent.
     */
    public static ChatMessageItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ChatMessageItemBinding(null, inflater.inflate(R.layout.chat_message_item, parent, attachToParent));
    }
}
