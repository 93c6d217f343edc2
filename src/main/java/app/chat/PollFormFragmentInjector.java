package app.chat;

/**
 * Injection entry point that receives the PollFormFragment to inject.
 */
public interface PollFormFragmentInjector {
    void injectPollFormFragment(PollFormFragment fragment);
}
