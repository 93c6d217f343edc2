/*
 * Adds lazy component creation, context wrapping and single injection on top of BaseFragment for
 * dialog content. Whichever onAttach overload runs first calls injectIfNeeded. That method keeps a
 * FragmentContextWrapper around the host context and injects the fragment, as a
 * DialogContentFragment, through the component's DialogContentFragmentInjector. getContext and the
 * layout inflater then use a wrapper instead of the raw host context, and ViewModels come from
 * ViewModelFactories when it has a factory, else from the superclass.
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

public abstract class BaseDialogContentFragment extends BaseFragment
        implements ComponentOwner<Object> {
    /**
     * getContext returns this field, so it yields null until attach; a non-null value also means
     * injection has already happened.
     */
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    @Override
    public final Object getComponent() {
        // Double-checked creation: only the first caller builds the manager under the lock, and
        // the volatile field makes it visible to other threads.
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
            // Stored before injecting so a repeat call returns early; a subclass that is not a
            // DialogContentFragment makes the cast throw ClassCastException.
            this.contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            ((DialogContentFragmentInjector) getComponent()).injectDialogContentFragment((DialogContentFragment) this);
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
        // Fails with IllegalStateException when an earlier attach stored a wrapper whose activity
        // differs from this one; with the same activity, injection is not repeated.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(new FragmentContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }
}
