package app.chat;

/**
 * Injection entry point that receives the HostFragment to inject.
 */
public interface HostFragmentInjector {
   void injectHostFragment(HostFragment host);
}
