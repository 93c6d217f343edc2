package app;

/**
 * The activity-retained component: it builds each activity's component.
 */
public final class AppScopeComponentImpl extends AppScopeComponent {
    @Override
    public Object activityComponent() {
        return new AppComponentImpl();
    }
}
