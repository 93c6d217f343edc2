/*
 * Extends BaseFragment with a lazy component, a wrapped context and single injection for the
 * people screen. injectIfNeeded runs from both onAttach overloads. It keeps a
 * FragmentContextWrapper around the host context and injects the fragment as a PeopleFragment via
 * the component's PeopleFragmentInjector. getContext then returns the wrapper, inflation uses a
 * wrapper bound to this fragment, and ViewModelFactories supplies the ViewModel factory unless it
 * returns null.
 */
package app.chat;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.onboarding.BaseFragment;
import com.google.common.base.Preconditions;
import components.ComponentOwner;
import components.FragmentComponentManager;
import components.FragmentContextWrapper;
import components.ViewModelFactories;

public abstract class BasePeopleFragment extends BaseFragment implements ComponentOwner<Object> {
    /**
     * getContext hands out this field, so it is null before attach; it is non-null exactly when
     * injection has been done.
     */
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    @Override
    public final Object getComponent() {
        // The first test avoids the lock on later calls; the second, inside it, keeps racing first
        // calls from each making a manager.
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
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    // Wraps the host context once and injects this fragment through the generated component.
    private void injectIfNeeded() {
        if (this.contextWrapper == null) {
            // Assigned first, so any later call stops at the null check; a concrete class other
            // than PeopleFragment makes the cast throw.
            this.contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            ((PeopleFragmentInjector) getComponent()).injectPeopleFragment((PeopleFragment) this);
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
        // Reattaching to a different activity throws IllegalStateException here; reattaching to
        // the same one passes and leaves the earlier injection in place.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(new FragmentContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }
}
