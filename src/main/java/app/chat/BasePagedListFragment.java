/*
 * Provides a lazily made component, a wrapped context and one-time injection for a fragment that
 * is injected as a SelectionDialog. Both onAttach overloads reach injectIfNeeded, which keeps a
 * FragmentContextWrapper over the host context and injects through the SelectionDialogInjector
 * obtained from getComponent. getContext and onGetLayoutInflater then work from wrappers tied to
 * this fragment rather than from the host context itself.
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

public abstract class BasePagedListFragment extends Fragment implements ComponentOwner<Object> {
    /**
     * Null before attach, and getContext returns it as is; a set value shows that injection has
     * already run.
     */
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    @Override
    public final Object getComponent() {
        // Checked once without and once with the lock so that the manager is created a single time
        // even under concurrent calls; volatile publishes it safely.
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
            // Set before injecting, so the second onAttach overload skips; the cast requires the
            // concrete class to be a SelectionDialog, or it throws ClassCastException.
            this.contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            ((SelectionDialogInjector) getComponent()).injectSelectionDialog((SelectionDialog) this);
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
        // When a wrapper already exists, its activity must equal the new one or
        // IllegalStateException is thrown; the same activity leads to no second injection.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(new FragmentContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }
}
