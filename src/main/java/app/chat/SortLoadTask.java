package app.chat;

/** Loads the page the scroll listener moved to, 500 ms after the bottom was reached. */
public final class SortLoadTask implements Runnable {
    public final int kind;
    public final SortFragment owner;

    public SortLoadTask(SortFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.loadNextPage();
    }
}
