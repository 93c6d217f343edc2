package app.chat;

/**
 * Injection entry point that receives the DetailFragment to inject.
 */
public interface ViewHolderInjector {
   void injectViewHolder(DetailFragment fragment);
}
