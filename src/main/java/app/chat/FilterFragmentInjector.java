package app.chat;

/**
 * Injection entry point that receives the FilterFragment to inject.
 */
public interface FilterFragmentInjector {
    void injectFilterFragment(FilterFragment fragment);
}
