package app.chat;

/**
 * Injection entry point taking a ChatFragment; HiltFragmentHost calls it once.
 */
public interface FragmentInjector2 {
    public void inject(ChatFragment chatFragment);
}
