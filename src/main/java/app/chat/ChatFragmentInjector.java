package app.chat;

/**
 * Injection entry point taking a ChatFragment; BaseChatFragment calls it once.
 */
public interface ChatFragmentInjector {
    public void injectChatFragment(ChatFragment chatFragment);
}
