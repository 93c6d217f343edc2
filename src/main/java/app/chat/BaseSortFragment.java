/*
 * Injects a fragment as a QnaListFragment and routes its context through a wrapper. The first
 * attach wraps the host context, lazily creates the component manager under a lock, and calls the
 * component's injector with this instance. Both attach callbacks reach the private injection step,
 * and the null check on the stored wrapper limits it to one run. Context, inflation and the
 * default view-model factory then go through that wrapper or the factories helper.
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


/**
 * Subclasses must implement QnaListFragment, because the cast in injectFragment runs on the
 * first attach.
 */
public abstract class BaseSortFragment extends Fragment implements ComponentOwner<Object> {
    /**
     * Set once by injectFragment and returned by getContext; while it is null, the fragment counts
     * as not yet injected.
     */
    public ContextWrapper hiltContext;

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public BaseSortFragment() {
    }

    /**
     * Private here, so only the two attach callbacks can trigger injection.
     */
    private void injectFragment() {
        if (this.hiltContext == null) {
            // Reads the host context from Fragment, since the override below returns the
            // still-null wrapper.
            Context context = super.getContext();
            this.hiltContext = new FragmentContextWrapper(context, (Fragment) this);
            ((QnaListFragmentInjector) this.getComponent()).injectQnaListFragment((QnaListFragment) this);
        }
    }

    @Override
    public final Object getComponent() {
        // Lazily creates the component manager once, guarded by double-checked locking
        if (componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager((Fragment) this);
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
        // The helper's factory is used when it is non-null; otherwise this falls back to
        // Fragment's default.
        ViewModelProvider.Factory factory = ViewModelFactories.fragmentFactory((Fragment) this);
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onAttach(Context context) {
        // Attach in the superclass first, so a host context exists when injectFragment reads it.
        super.onAttach(context);
        this.injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // A new FragmentContextWrapper is built on every call; nothing is cached between calls.
        return LayoutInflater.from(new FragmentContextWrapper(layoutInflater, (Fragment) this));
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
