/*
 * Gives a chat fragment a lazily built component, a wrapped context and field injection that runs
 * once. Both onAttach overloads call injectIfNeeded, which stores a FragmentContextWrapper around
 * the host context and then injects the fragment through the ChatFragmentInjector that
 * getComponent returns. After that, getContext hands out the wrapper, and onGetLayoutInflater
 * builds its inflater from a wrapper tied to this fragment.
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

public abstract class BaseChatFragment extends Fragment
        implements ComponentOwner<Object> {
    /**
     * Null until the first attach, so getContext returns null before then; once set, it also marks
     * injection as done.
     */
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    @Override
    public final Object getComponent() {
        // The outer check skips the lock once a manager exists; the inner check, under the lock,
        // stops two racing threads from each creating one, and the volatile field publishes the
        // finished manager.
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
            // Assigned before the inject call, so a second call, such as the other onAttach
            // overload, finds it non-null and skips; the concrete class must be a ChatFragment or
            // the cast throws.
            this.contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            ((ChatFragmentInjector) getComponent()).injectChatFragment((ChatFragment) this);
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
        // On a repeat attach the stored wrapper must lead to this same activity, else checkState
        // throws IllegalStateException; a matching repeat keeps the earlier injection.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(new FragmentContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }
}
