package app.chat;


/**
 * Kind 0 scrolls to the bottom; any other kind re-enables the send button.
 */
public final class ViewEnableTask implements Runnable {

    public final int kind;

    public final ChatFragment owner;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ChatFragment chatFragment = this.owner;
                // 130 is View.FOCUS_DOWN: scroll to the bottom
                chatFragment.getBinding().scrollView.fullScroll(130);
                return;
            }
            default: {
                ChatFragment chatFragment = this.owner;
                // Runs from a posted Runnable, so the button comes back on a later pass of the UI
                // thread.
                chatFragment.getBinding().btnSend.setEnabled(true);
                return;
            }
        }
    }

    public ViewEnableTask(ChatFragment chatFragment, int i10) {
        this.kind = i10;
        this.owner = chatFragment;
    }
}
