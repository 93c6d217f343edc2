package app.chat;

/** Turns the attendees button back on; posted 500 ms after it was disabled by a tap. */
public final class SortFragmentRunnable implements Runnable {
    public final int kind;
    public final SortFragment owner;

    public SortFragmentRunnable(SortFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.getBinding().attendeesButton.setEnabled(true);
    }
}
