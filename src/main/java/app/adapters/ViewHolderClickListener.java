/*
 * Forwards a tap on a group chat row to its GroupChatMessageAdapter. With actionType 0, the row's
 * current adapter position is checked against the adapter's messages and, if valid, the message's
 * id, position and text go to actionListener.onMessageAction; any other value passes the view
 * holder to the adapter's onPinClick.
 */
package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


public final class ViewHolderClickListener implements View.OnClickListener {
    // 0: message action, otherwise: pin click
    public final int actionType;
    public final RecyclerView.ViewHolder viewHolder;
    public final GroupChatMessageAdapter owner;

    /**
     * The two-argument form always builds a message-action listener.
     */
    public ViewHolderClickListener(RecyclerView.ViewHolder viewHolder, GroupChatMessageAdapter groupChatMessageAdapter) {
        this.actionType = 0;
        this.viewHolder = viewHolder;
        this.owner = groupChatMessageAdapter;
    }

    /**
     * Takes the adapter first and the holder second, the reverse of the two-argument constructor.
     */
    public ViewHolderClickListener(GroupChatMessageAdapter groupChatMessageAdapter, RecyclerView.ViewHolder viewHolder, int actionType) {
        this.actionType = actionType;
        this.owner = groupChatMessageAdapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0: {
                RecyclerView.ViewHolder holder = this.viewHolder;
                GroupChatMessageAdapter groupChatMessageAdapter = this.owner;
                // The cast assumes the holder is a ChatMessageViewHolder; any other holder type
                // throws ClassCastException.
                GroupChatMessageAdapter.ChatMessageViewHolder chatMessageViewHolder = (GroupChatMessageAdapter.ChatMessageViewHolder) holder;
                // A position outside messages sends nothing; for example, e() of 5 with 5 messages
                // is skipped, and so is -1, a row on its way out. Messages without an id are also
                // skipped.
                if (chatMessageViewHolder.getAbsoluteAdapterPosition() >= 0 && chatMessageViewHolder.getAbsoluteAdapterPosition() < groupChatMessageAdapter.messages.size() && groupChatMessageAdapter.messages.get(chatMessageViewHolder.getAbsoluteAdapterPosition()).getId() != null) {
                    // actionListener is used without a null check, so it must be set before a tap.
                    GroupChatMessageAdapter.ItemActionListener itemActionListener = groupChatMessageAdapter.actionListener;
                    String id = groupChatMessageAdapter.messages.get(chatMessageViewHolder.getAbsoluteAdapterPosition()).getId();
                    if (id == null) {
                        id = "";
                    }
                    // The position is reread from the holder for each use; every read happens
                    // within this one click.
                    int e = chatMessageViewHolder.getAbsoluteAdapterPosition();
                    String message = groupChatMessageAdapter.messages.get(chatMessageViewHolder.getAbsoluteAdapterPosition()).getMessage();
                    if (message == null) {
                        message = "";
                    }
                    // The second and fifth arguments are fixed at 1 and 0, and a null message text
                    // is sent as an empty string.
                    itemActionListener.onMessageAction(id, 1, e, message, 0);
                }
                return;
            }
            case 1: {
                GroupChatMessageAdapter groupChatMessageAdapter = this.owner;
                RecyclerView.ViewHolder holder = this.viewHolder;
                // Case 1 and the default both send the uncast holder to onPinClick.
                groupChatMessageAdapter.onPinClick(holder);
                return;
            }
            default: {
                GroupChatMessageAdapter groupChatMessageAdapter = this.owner;
                RecyclerView.ViewHolder holder = this.viewHolder;
                groupChatMessageAdapter.onPinClick(holder);
                return;
            }
        }
    }
}
