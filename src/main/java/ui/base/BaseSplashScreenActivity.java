/*
 * Gives the splash activity a lazily built dependency component and injects it before the
 * superclass onCreate runs. getComponent creates the ActivityComponentManager once, using
 * double-checked locking on componentLock. onCreate casts that component to
 * SplashScreenActivityInjector and this to SplashScreenActivity, so any other subclass fails the
 * cast.
 */
package ui.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.torritra.ui.activity.splash.SplashScreenActivity;

import components.ActivityComponentManager;
import components.ComponentOwner;
import components.ViewModelFactories;

public abstract class BaseSplashScreenActivity extends AppCompatActivity implements ComponentOwner<Object> {

    public final Object componentLock = new Object();

    /**
     * volatile is what makes the double-checked locking in getComponent work: a thread that reads
     * a non-null manager also sees it fully constructed.
     */
    public volatile ActivityComponentManager componentManager;

    @Override
    public final Object getComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.getComponent();
    }


    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = ViewModelFactories.activityFactory(this);
        if (factory != null) return factory;
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((SplashScreenActivityInjector) getComponent()).injectSplashScreenActivity((SplashScreenActivity) this);
        super.onCreate(savedInstanceState);
    }
}
