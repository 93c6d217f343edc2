package app.chat;

/**
 * Injection entry point; HiltBaseFragment calls it once, with itself cast to PrefsFactory.
 */
public interface FragmentInjector {
   void injectFragment(PrefsFactory fragment);
}
