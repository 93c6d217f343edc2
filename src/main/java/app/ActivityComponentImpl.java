package app;

import com.torritra.application.TorritraApplicationClass;

/**
 * The application-level component.
 */
public final class ActivityComponentImpl extends ActivityComponent {
    @Override
    public void inject(TorritraApplicationClass application) {}

    @Override
    public AppScopeComponent retainedComponent() {
        return new AppScopeComponentImpl();
    }
}
