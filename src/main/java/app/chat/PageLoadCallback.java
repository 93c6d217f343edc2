package app.chat;

/**
 * Single-method callback that receives the SortFragment it acts on.
 */
public interface PageLoadCallback {
    void onPageLoaded(InjectableActivity fragment);
}
