/*
 * Activity-level component that owns a single ViewModelFactory built over the application
 * component. It passes that factory to every fragment component it creates and returns it as the
 * activity's own factory. The activity inject methods have empty bodies, so injecting an activity
 * sets no fields on it.
 */
package app;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.torritra.ui.activity.ViewAllNavigationActivity;
import com.torritra.ui.activity.event_list.EventListActivity;
import com.torritra.ui.activity.profile.ProfileActivity;
import com.torritra.ui.activity.search.SearchActivity;
import com.torritra.ui.activity.splash.SplashScreenActivity;

import ui.base.SplashScreenActivityInjector;

/**
 * The activity-level component; it also injects the splash screen.
 */
public final class ActivityComponentImpl extends ActivityComponent implements SplashScreenActivityInjector {
    private final ViewModelFactory viewModelFactory;

    ActivityComponentImpl(ApplicationComponentImpl application) {
        // Built once per activity component, so every fragment component made from this instance
        // shares the same factory.
        viewModelFactory = new ViewModelFactory(application);
    }

    @Override
    public void injectSplashScreenActivity(SplashScreenActivity activity) {}

    @Override
    public void injectEventListActivity(EventListActivity activity) {}

    @Override
    public void injectViewAllNavigationActivity(ViewAllNavigationActivity activity) {}

    @Override
    public void injectSearchActivity(SearchActivity activity) {}

    @Override
    public void injectProfileActivity(ProfileActivity activity) {}

    @Override
    public ViewModelProvider.Factory viewModelFactory() {
        return viewModelFactory;
    }

    /**
     * Each call builds a new fragment component; none is cached here.
     */
    @Override
    public Object fragmentComponent(Fragment fragment) {
        return new FragmentComponentImpl(fragment, viewModelFactory);
    }
}
