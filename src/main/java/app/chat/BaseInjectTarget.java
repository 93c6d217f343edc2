/*
 * Injects a fragment and routes its context through a wrapper. The first attach wraps the host
 * context, lazily creates the component manager, casts this instance to InjectTarget and passes it
 * to the component's injector. Both attach callbacks call the same guarded injection step. Context
 * lookups, layout inflation and the default view-model factory then resolve through the wrapper or
 * the factories helper.
 */
package app.chat;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import com.google.common.base.Preconditions;
import components.ComponentOwner;
import components.FragmentComponentManager;
import components.FragmentContextWrapper;
import components.ViewModelFactories;


public abstract class BaseInjectTarget extends Fragment implements ComponentOwner<Object> {
    /**
     * Stays null until injection runs, so it also marks injection as done; before attach,
     * getContext returns null.
     */
    public ContextWrapper hiltContext;
    /**
     * Volatile, so the double-checked creation in getComponent publishes a fully built manager to
     * other threads.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * A dedicated lock object, so creating the manager never contends with other locks on this
     * fragment.
     */
    public final Object componentLock = new Object();

    public BaseInjectTarget() {
    }

    public final void injectFragment() {
        if (this.hiltContext == null) {
            // Reads the host context from Fragment itself, because the override below would return
            // the wrapper, which is not yet set.
            Context context = super.getContext();
            this.hiltContext = new FragmentContextWrapper(context, this);
            ((InjectTargetInjector) this.getComponent()).injectInjectTarget((InjectTarget) this);
        }

    }

    @Override
    public final Object getComponent() {
        // Lazily creates the component manager once, guarded by double-checked locking
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.getComponent();
    }

    @Override
    public Context getContext() {
        return this.hiltContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = ViewModelFactories.fragmentFactory(this);
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onAttach(Context context) {
        // The superclass attach runs first, so the host context exists before injectFragment reads
        // it.
        super.onAttach(context);
        this.injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call builds a new FragmentContextWrapper; the inflater is not cached.
        LayoutInflater wrappedInflater = LayoutInflater.from(new FragmentContextWrapper(layoutInflater, this));
        return wrappedInflater;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContext = this.hiltContext;
        // The fragment must not be re-attached to a different activity
        Preconditions.checkState(hiltContext == null || FragmentComponentManager.findActivity(hiltContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectFragment();
    }
}
