package app.callbacks;

import com.torritra.ui.activity.ViewAllNavigationActivity;

/**
 * Injection entry point that receives the ViewAllNavigationActivity to inject.
 */
public interface ViewAllNavigationActivityInjector {
    void injectViewAllNavigationActivity(ViewAllNavigationActivity activity);
}
