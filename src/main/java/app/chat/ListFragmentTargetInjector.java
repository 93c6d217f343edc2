package app.chat;

/**
 * Injection entry point that receives the ListFragmentTarget to inject.
 */
public interface ListFragmentTargetInjector {
    void injectListFragmentTarget(ListFragmentTarget fragment);
}
