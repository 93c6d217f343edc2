/*
 * Sends a chat row's click either to the adapter or to the chat fragment, depending on which
 * constructor built the listener. The constructor taking a typed holder sets mode 0 and leaves
 * reaction null. The one taking a ReactionsItem sets mode 1 and leaves holder null. onClick reads
 * only the fields that its own mode set.
 */
package app.callbacks;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torritra.models.virtualBooth.ReactionsItem;

import app.adapters.GroupChatMessageAdapter;
import app.adapters.ImageEnableRunnable;
import app.chat.LoungeChatFragment;

/**
 * Click handler of a plain chat row. Mode 0 (the avatar) opens the sender's profile; mode 1 (a
 * reaction chip) gives or takes back that reaction through the chat.
 */
public final class MessageItemClickListener implements View.OnClickListener {
    public final int mode;
    public final GroupChatMessageAdapter owner;
    public final RecyclerView.ViewHolder viewHolder;
    public final GroupChatMessageAdapter.ChatMessageViewHolder holder;
    public final ReactionsItem reaction;

    public MessageItemClickListener(GroupChatMessageAdapter adapter, GroupChatMessageAdapter.ChatMessageViewHolder viewHolder, GroupChatMessageAdapter.ChatMessageViewHolder holder) {
        this.mode = 0;
        this.owner = adapter;
        this.viewHolder = viewHolder;
        this.holder = holder;
        this.reaction = null;
    }

    public MessageItemClickListener(GroupChatMessageAdapter adapter, RecyclerView.ViewHolder viewHolder, ReactionsItem reaction) {
        this.mode = 1;
        this.owner = adapter;
        this.viewHolder = viewHolder;
        this.holder = null;
        this.reaction = reaction;
    }

    @Override
    public void onClick(View view) {
        if (mode == 0) {
            // viewHolder here is the one given to the mode-0 constructor. holder is used only to
            // reach its binding's avatar view.
            owner.openAttendeeProfile(viewHolder);
            // The avatar stays disabled for 500 ms so a double tap opens one profile.
            holder.getBinding().ivUserProfilePicture.setEnabled(false);
            new Handler(Looper.getMainLooper()).postDelayed(new ImageEnableRunnable(holder.getBinding().ivUserProfilePicture, 1), 500);
            return;
        }
        LoungeChatFragment chat = owner.chatActionListener;
        Integer reactionType = reaction.getReactionType();
        // Nothing happens if the chat listener is unset, if the reaction has no type, or if the
        // row is no longer in the adapter (NO_POSITION). Otherwise the fragment gets the type and
        // the row's position at click time.
        if (chat != null && reactionType != null && viewHolder.getAbsoluteAdapterPosition() != RecyclerView.NO_POSITION) {
            chat.onReactionSelected(reactionType, viewHolder.getAbsoluteAdapterPosition());
        }
    }
}
