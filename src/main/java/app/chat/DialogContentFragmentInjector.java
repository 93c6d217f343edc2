/*
 * Declares one method that takes a DialogContentFragment to inject.
 */
package app.chat;

public interface DialogContentFragmentInjector {
    void injectDialogContentFragment(DialogContentFragment fragment);
}
