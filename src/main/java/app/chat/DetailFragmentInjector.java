/*
 * Declares the single call a component uses to inject a DetailFragment.
 */
package app.chat;

public interface DetailFragmentInjector {
   void injectDetailFragment(DetailFragment fragment);
}
