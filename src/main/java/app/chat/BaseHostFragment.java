/*
 * Lets a host fragment build its component lazily, wrap its context and be injected exactly once.
 * Each onAttach overload ends in injectIfNeeded, which saves a FragmentContextWrapper over the
 * host context and injects the fragment, cast to HostFragment, via the HostFragmentInjector from
 * getComponent. getContext then answers with that wrapper, and inflated layouts get an inflater
 * derived from a wrapper bound to this fragment.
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

public abstract class BaseHostFragment extends Fragment implements ComponentOwner<Object> {
    /**
     * Stays null before the first attach, which makes getContext return null then; its being set
     * is the test for injection having run.
     */
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    @Override
    public final Object getComponent() {
        // Without the lock only the first check runs once a manager exists; inside the lock the
        // second check keeps concurrent first calls from creating two managers.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.getComponent();
    }

    @Override
    public Context getContext() {
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = ViewModelFactories.fragmentFactory(this);
        // Falls back to the default factory when ViewModelFactories.fragmentFactory yields none.
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    // Wraps the host context once and injects this fragment through the generated component.
    public final void injectIfNeeded() {
        if (this.contextWrapper == null) {
            // Assigned ahead of injection, so later calls skip; the instance must really be a
            // HostFragment for the cast to succeed.
            this.contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            ((HostFragmentInjector) getComponent()).injectHostFragment((HostFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A repeat attach is allowed only when the saved wrapper resolves to the same activity;
        // otherwise checkState throws IllegalStateException and nothing is injected.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(new FragmentContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }
}
