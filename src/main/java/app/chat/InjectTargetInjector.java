package app.chat;

/**
 * BaseInjectTarget's injectFragment calls injectInjectTarget, casting itself to InjectTarget.
 */
public interface InjectTargetInjector {
    void injectInjectTarget(InjectTarget target);
}
