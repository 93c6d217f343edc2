package app.search.ui;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.callbacks.HostActivity;

import com.torritra.ui.activity.search.SearchActivity;
import components.ComponentOwner;
import components.ViewModelFactories;

/**
 * Base of the search activity: creates its injection component and supplies its view-model factory.
 */
public abstract class BaseSearchActivity<T extends ViewDataBinding> extends HostActivity
        implements ComponentOwner<Object> {

    /**
     * Component manager, created on first use.
     */
    public volatile components.ActivityComponentManager componentHolder;

    /**
     * Guards creation of the component manager.
     */
    public final Object componentLock = new Object();

    public BaseSearchActivity(String name) {
        super(name);
    }

    @Override
    public final Object getComponent() {
        // Creates the component manager once, with double-checked locking.
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    // The field is volatile, so a thread passing the unlocked check sees a fully
                    // built manager.
                    componentHolder = new components.ActivityComponentManager(this);
                }
            }
        }
        return componentHolder.getComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Falls back to the platform default factory when none is supplied here.
        ViewModelProvider.Factory factory = ViewModelFactories.activityFactory(this);
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((SearchActivityInjector) getComponent()).injectSearchActivity((SearchActivity) this);
        // The component gets this activity before super.onCreate runs, so its work is done before
        // the base class's creation steps.
        super.onCreate(savedInstanceState);
    }
}
