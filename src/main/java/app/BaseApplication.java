package app;

import android.app.Application;

import com.torritra.application.TorritraApplicationClass;

import components.ComponentFactory;
import components.ComponentHolder;
import components.ComponentOwner;


public abstract  class BaseApplication extends Application implements ComponentOwner<Object> {
    public final ComponentHolder componentHolder = new ComponentHolder( new ComponentFactory() {} );

    @Override
    public final Object getComponent() {
        return componentHolder.getComponent();
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate(). The component must be an ApplicationInjector and
        // this object a TorritraApplicationClass, or the casts throw.
        ApplicationInjector injector = ( ApplicationInjector ) getComponent();
        injector.inject( ( TorritraApplicationClass ) this );
        super.onCreate();
    }
}
