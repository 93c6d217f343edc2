package app;

/**
 * The activity-retained component: it builds each activity's component.
 */
public final class AppScopeComponentImpl extends AppScopeComponent {
    private final ActivityComponentImpl application;

    AppScopeComponentImpl(ActivityComponentImpl application) {
        this.application = application;
    }

    @Override
    public Object activityComponent() {
        return new AppComponentImpl(application);
    }
}
