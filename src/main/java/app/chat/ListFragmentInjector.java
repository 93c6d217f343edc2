/*
 * Declares the single call a component uses to inject a ListFragment.
 */
package app.chat;

public interface ListFragmentInjector {
   void injectListFragment(ListFragment fragment);
}
