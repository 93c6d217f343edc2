package app.reception;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dh.a_2;

import eh.f_2;
import eh.e_2;

import ya.t_2;

/**
 * Creates its component lazily, hands out a wrapped context, and injects itself once, on the first
 * attach.
 */
public abstract class BaseBottomSheetInjectTarget extends BottomSheetDialogFragment implements gh.b_2<Object> {

    public ContextWrapper componentContext;

    public volatile e_2 componentManager;
    public final Object componentLock = new Object();

    /**
     * A non-null componentContext marks injection as done. Both onAttach overloads call this, but
     * injection runs only once.
     */
    public final void injectOnce() {
        if (componentContext == null) {
            Context superContext = super.getContext();
            componentContext = new f_2(superContext, this);
            ((BottomSheetInjectTargetInjector) f()).injectBottomSheetInjectTarget((BottomSheetInjectTarget) this);
        }
    }

    @Override
    public final Object f() {
        // Double-checked locking. The volatile field makes a manager built on one thread visible
        // to the others.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new e_2(this);
                }
            }
        }
        return componentManager.f();
    }

    @Override
    public Context getContext() {
        // Returns null until the first attach has built the wrapper.
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Falls back to the default factory when the resolver supplies none.
        ViewModelProvider.Factory factory = a_2.c(this);
        if (factory != null) {
            return factory;
        } else {
            return super.getDefaultViewModelProviderFactory();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is rebuilt over a component wrapper, so views inflated here get the wrapped
        // context.
        return LayoutInflater.from(new f_2(baseInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Reattaching to a different activity fails this check, so instances must not be retained
        // across activities.
        t_2.d(
                wrapper == null || e_2.b(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        injectOnce();
    }
}
