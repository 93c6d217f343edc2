package ui.base;

import com.torritra.ui.activity.splash.SplashScreenActivity;

public interface ActivityInjector {
    void inject(SplashScreenActivity activity);
}
