package app.chat;

/**
 * A single-method callback that receives the PickedItem that was chosen.
 */
public interface ItemPickedListener {
    void onItemPicked(PickedItem item);
}
