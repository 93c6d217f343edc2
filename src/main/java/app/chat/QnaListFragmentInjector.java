package app.chat;

/**
 * Injection entry point that receives the QnaListFragment to inject.
 */
public interface QnaListFragmentInjector {
    void injectQnaListFragment(QnaListFragment fragment);
}
