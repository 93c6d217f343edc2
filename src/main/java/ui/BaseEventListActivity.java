/*
 * Base activity for the event-list screen. It lazily builds one ActivityComponentManager, supplies
 * the view-model factory, and injects the activity from the component before normal creation.
 */
package ui;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.torritra.ui.activity.event_list.EventListActivity;

import app.callbacks.HostActivity;

import components.ActivityComponentManager;
import components.ComponentOwner;
import components.ViewModelFactories;



/**
 * Base of EventListActivity: creates its component manager lazily and injects the activity on creation.
 */
 
public abstract class BaseEventListActivity<T extends ViewDataBinding> extends HostActivity implements ComponentOwner<Object> {

    public BaseEventListActivity( String title ) {
        super( title );
    }

    /**
     * Volatile so that the unlocked null check sees a fully built manager written by another
     * thread.
     */
    public volatile ActivityComponentManager activityComponent;
    public final Object componentLock = new Object();

    @Override
    public final Object getComponent() {
        // The second check inside the lock stops two threads from each creating a manager.
        if (activityComponent == null) {
            synchronized (componentLock) {
                if ( activityComponent == null )
                    activityComponent = new ActivityComponentManager(this);
            }
        }
        return activityComponent.getComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = ViewModelFactories.activityFactory(this);
        if ( factory != null ) return factory;
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Injection runs before super.onCreate(bundle). The casts throw unless the component is an
        // EventListActivityInjector and this object is an EventListActivity.
        EventListActivityInjector injector = ( EventListActivityInjector ) getComponent();
        injector.injectEventListActivity( ( EventListActivity ) this );
        super.onCreate(bundle);
    }
}
