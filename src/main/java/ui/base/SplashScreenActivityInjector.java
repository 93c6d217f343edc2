/*
 * Interface with one method that takes a SplashScreenActivity to inject.
 */
package ui.base;

import com.torritra.ui.activity.splash.SplashScreenActivity;

public interface SplashScreenActivityInjector {
    void injectSplashScreenActivity(SplashScreenActivity activity);
}
