package app.chat;

/**
 * Single-method callback that receives the FilterFragment it acts on.
 */
public interface ItemCallback {
    void onItemLoaded(FilterFragment fragment);
}
