/*
 * Handles taps in a group chat message row of `GroupChatMessageAdapter`. In mode 0 it opens the
 * sender's attendee profile and disables the profile picture. An `ImageEnableRunnable` posted to
 * the main looper re-enables it 500 ms later, so a quick second tap does nothing. The other mode
 * looks up the message at the holder's current absolute position. If that message has an id, it
 * passes the id, position and text to the adapter's `ItemActionListener` together with the fixed
 * values 1 and 0.
 */
package app.adapters;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torritra.models.virtualBooth.MessagesItem;

import java.util.ArrayList;


public final class MessageActionClickListener implements View.OnClickListener {
    // 0: opens the attendee profile, otherwise: passes the message to the action listener
    public final int mode;
    public final GroupChatMessageAdapter owner;
    /**
     * Both holder references are kept. Mode 0 hands `viewHolder` to `openAttendeeProfile`. The
     * other mode range-checks with `holder` and reads the message through `viewHolder` cast to
     * `InteractiveChatViewHolder`, so that cast must hold in that mode.
     */
    public final RecyclerView.ViewHolder viewHolder;
    public final GroupChatMessageAdapter.InteractiveChatViewHolder holder;

    /**
     * Parameter order selects the mode: this order builds the message-action listener (mode 1).
     */
    public MessageActionClickListener(GroupChatMessageAdapter.InteractiveChatViewHolder interactiveChatViewHolder, GroupChatMessageAdapter groupChatMessageAdapter, RecyclerView.ViewHolder viewHolder) {
        this.mode = 1;
        this.holder = interactiveChatViewHolder;
        this.owner = groupChatMessageAdapter;
        this.viewHolder = viewHolder;
    }

    /**
     * This parameter order builds the profile-opening listener (mode 0).
     */
    public MessageActionClickListener(GroupChatMessageAdapter groupChatMessageAdapter, RecyclerView.ViewHolder viewHolder, GroupChatMessageAdapter.InteractiveChatViewHolder interactiveChatViewHolder) {
        this.mode = 0;
        this.owner = groupChatMessageAdapter;
        this.viewHolder = viewHolder;
        this.holder = interactiveChatViewHolder;
    }

    @Override
    public final void onClick(View view) {
        String messageId;
        String messageText;
        switch (this.mode) {
            case 0:
                GroupChatMessageAdapter groupChatMessageAdapter = this.owner;
                RecyclerView.ViewHolder clickedViewHolder = this.viewHolder;
                GroupChatMessageAdapter.InteractiveChatViewHolder interactiveChatViewHolder = this.holder;
                groupChatMessageAdapter.openAttendeeProfile(clickedViewHolder);
                // Disabled right after the profile is requested. The posted runnable switches it
                // back on 500 ms later on the main thread.
                interactiveChatViewHolder.binding.ivUserProfilePicture.setEnabled(false);
                new Handler(Looper.getMainLooper()).postDelayed(new ImageEnableRunnable(interactiveChatViewHolder.binding.ivUserProfilePicture, 1), 500);
                return;
            default:
                // Same object as `holder`, held under the wider `RecyclerView.ViewHolder` type.
                RecyclerView.ViewHolder holderRef = this.holder;
                GroupChatMessageAdapter groupChatMessageAdapter2 = this.owner;
                RecyclerView.ViewHolder messageViewHolder = this.viewHolder;
                // Messages without an id are ignored. The bounds check keeps a stale holder, or
                // one whose row is being removed (position -1), from reading outside the list.
                if (holderRef.getAbsoluteAdapterPosition() >= 0 && holderRef.getAbsoluteAdapterPosition() < groupChatMessageAdapter2.messages.size() && groupChatMessageAdapter2.messages.get(holderRef.getAbsoluteAdapterPosition()).getId() != null) {
                    GroupChatMessageAdapter.ItemActionListener itemActionListener = groupChatMessageAdapter2.actionListener;
                    ArrayList<MessagesItem> arrayList = groupChatMessageAdapter2.messages;
                    GroupChatMessageAdapter.InteractiveChatViewHolder interactiveChatViewHolder2 = (GroupChatMessageAdapter.InteractiveChatViewHolder) messageViewHolder;
                    // A null id and a null message are each replaced by an empty string, so the
                    // listener never receives null text.
                    String id = arrayList.get(interactiveChatViewHolder2.getAbsoluteAdapterPosition()).getId();
                    if (id == null) {
                        messageId = "";
                    } else {
                        messageId = id;
                    }
                    // Re-read at click time so the position handed over matches the list index
                    // just used for the id and the text.
                    int position = interactiveChatViewHolder2.getAbsoluteAdapterPosition();
                    String message = groupChatMessageAdapter2.messages.get(interactiveChatViewHolder2.getAbsoluteAdapterPosition()).getMessage();
                    if (message == null) {
                        messageText = "";
                    } else {
                        messageText = message;
                    }
                    itemActionListener.onMessageAction(messageId, 1, position, messageText, 0);
                    return;
                }
        }
    }
}
