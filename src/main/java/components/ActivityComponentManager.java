package components;

import android.app.Activity;


/**
 * Builds an activity's component once, from the application's component through the retained level.
 */
public final class ActivityComponentManager {
    private final Activity activity;
    private Object component;

    public ActivityComponentManager(Activity activity) {
        this.activity = activity;
    }

    public synchronized Object getComponent() {
        if (component == null) {
            Object application = ((ComponentOwner<?>) activity.getApplication()).getComponent();
            Provider retained = (Provider) ((ActivityComponentBuilder.Module) application).retainedComponent();
            component = retained.activityComponent();
        }
        return component;
    }

    /** The retained level's way down to an activity's component. */
    public interface Provider {
        Object activityComponent();
    }
}
