package app.chat;

/**
 * BaseHiltListFragment's injectFragment calls inject, casting itself to InjectTarget.
 */
public interface FragmentInjector3 {
    void inject(InjectTarget target);
}
