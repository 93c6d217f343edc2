package app.chat;

/**
 * A single-method callback that is handed the SelectionDialog.
 */
public interface SelectionListener2 {
    void onSelected(SelectionDialog dialog);
}
