package app;

import com.torritra.ui.activity.splash.SplashScreenActivity;

import ui.base.ActivityInjector;

/**
 * The activity-level component.
 */
public final class AppComponentImpl implements ActivityInjector {
    @Override
    public void inject(SplashScreenActivity activity) {}
}
