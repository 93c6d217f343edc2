package app.chat;

/**
 * Injection entry point that receives the HostTarget to inject.
 */
public interface HostInjector {
   void injectHost(HostFragment host);
}
