package app.chat;

/**
 * Injection entry point that receives the SessionPickerFragment to inject.
 */
public interface SessionPickerFragmentInjector {
    void injectSessionPickerFragment(SessionPickerFragment fragment);
}
