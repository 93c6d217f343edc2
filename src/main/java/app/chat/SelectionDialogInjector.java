package app.chat;

/**
 * Injection entry point that receives the SelectionDialog to inject.
 */
public interface SelectionDialogInjector {
    void injectSelectionDialog(SelectionDialog dialog);
}
