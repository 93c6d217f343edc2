package app.callbacks;

import com.torritra.ui.activity.ViewAllNavigationActivity;

/**
 * Single-method callback taking the ViewAllNavigationActivity, so it can be a lambda target.
 */
public interface ViewAllNavigationListener {
    void navigateTo(ViewAllNavigationActivity activity);
}
