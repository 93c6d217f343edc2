package app.chat;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dh.a_2;
import eh.e_2;
import eh.f_2;
import gh.b_2;
import ya.t_2;

/**
 * Subclasses must implement SessionPickerFragment; this fragment is cast to it when injection runs
 * on the first attach.
 */
public abstract class BaseSessionPickerFragment extends Fragment implements b_2<Object> {
    public ContextWrapper hiltContext;
    public volatile e_2 componentManager;
    public final Object componentLock = new Object();

    public BaseSessionPickerFragment() {
    }

    public final void injectFragment() {
        // Both onAttach overloads call this method. The null check restricts wrapping and
        // injection to the first call.
        if (this.hiltContext == null) {
            // This goes through super because the getContext override returns hiltContext, still
            // null at this point.
            Context context = super.getContext();
            this.hiltContext = new f_2(context, this);
            ((SessionPickerFragmentInjector) this.f()).injectSessionPickerFragment((SessionPickerFragment) this);
        }

    }

    @Override
    public final Object f() {
        // Lazily creates the component manager once, guarded by double-checked locking
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new e_2(this);
                }
            }
        }

        return this.componentManager.f();
    }

    @Override
    public Context getContext() {
        // This is null until the first onAttach has run injectFragment.
        return this.hiltContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = a_2.c(this);
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Every call builds a new f_2 wrapper; nothing is cached between calls.
        LayoutInflater wrappedInflater = LayoutInflater.from(new f_2(layoutInflater, this));
        return wrappedInflater;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Any activity is accepted on the first attach, because hiltContext is still null then.
        ContextWrapper hiltContext = this.hiltContext;
        // The fragment must not be re-attached to a different activity
        t_2.d(hiltContext == null || e_2.b(hiltContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectFragment();
    }
}
