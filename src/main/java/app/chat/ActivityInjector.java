package app.chat;

/**
 * Injection entry point that receives the ListFragment to inject.
 */
public interface ActivityInjector {
   void injectActivity(ListFragment fragment);
}
