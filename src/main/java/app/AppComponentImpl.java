package app;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.torritra.ui.activity.ViewAllNavigationActivity;
import com.torritra.ui.activity.event_list.EventListActivity;
import com.torritra.ui.activity.splash.SplashScreenActivity;

import app.callbacks.ViewAllNavigationListener;
import dh.a_2;
import eh.e_2;
import ui.UiCallbacks;
import ui.base.ActivityInjector;

/**
 * The activity-level component. It is to extend AppComponent, which lists SearchCallback and so
 * waits for SearchActivity to compile; until then it implements the interfaces the built bases
 * cast it to.
 */
public final class AppComponentImpl implements ActivityInjector, UiCallbacks, ViewAllNavigationListener,
        a_2.Module, e_2.Factory {
    private final ViewModelFactory viewModelFactory;

    AppComponentImpl(ActivityComponentImpl application) {
        viewModelFactory = new ViewModelFactory(application);
    }

    @Override
    public void inject(SplashScreenActivity activity) {}

    @Override
    public void injectEventListActivity(EventListActivity activity) {}

    @Override
    public void navigateTo(ViewAllNavigationActivity activity) {}

    @Override
    public ViewModelProvider.Factory viewModelFactory() {
        return viewModelFactory;
    }

    @Override
    public Object fragmentComponent(Fragment fragment) {
        return new FragmentComponentImpl(fragment, viewModelFactory);
    }
}
