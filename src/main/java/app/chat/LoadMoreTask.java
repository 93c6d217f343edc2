package app.chat;

import app.chat.ListFragment;

/** Loads the list's next page; ScrollLoadListener posts it once the bottom is reached. */
public final class LoadMoreTask implements Runnable {
    public final ListFragment owner;

    public LoadMoreTask(ListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.loadMore();
    }
}
