/*
 * Each activityComponent() call builds a new ActivityComponentImpl over the same application
 * component.
 */
package app;

/**
 * The activity-retained component: it builds each activity's component.
 */
public final class ActivityRetainedComponentImpl extends ActivityRetainedComponent {
    private final ApplicationComponentImpl application;

    ActivityRetainedComponentImpl(ApplicationComponentImpl application) {
        this.application = application;
    }

    @Override
    public Object activityComponent() {
        return new ActivityComponentImpl(application);
    }
}
