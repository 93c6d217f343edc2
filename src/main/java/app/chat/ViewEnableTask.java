/*
 * Runnable for ChatFragment's views. Kind 0 scrolls the chat to its end, which ActionClickListener
 * queues, and any other kind re-enables the send button.
 */
package app.chat;

import android.view.View;


public final class ViewEnableTask implements Runnable {

    public final int kind;

    public final ChatFragment owner;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ChatFragment chatFragment = this.owner;
                // Scroll to the bottom
                chatFragment.getBinding().scrollView.fullScroll(View.FOCUS_DOWN);
                return;
            }
            default: {
                ChatFragment chatFragment = this.owner;
                // Only turns the button on; nothing here disables it.
                chatFragment.getBinding().btnSend.setEnabled(true);
                return;
            }
        }
    }

    public ViewEnableTask(ChatFragment chatFragment, int kind) {
        this.kind = kind;
        this.owner = chatFragment;
    }
}
