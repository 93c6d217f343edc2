package app.chat;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.onboarding.BaseFragment;

/**
 * BaseFragment subclass injected as a PeopleFragment. The cast in injectIfNeeded requires every
 * subclass to be one.
 */
public abstract class BasePeopleFragment extends BaseFragment implements gh.b_2<Object> {
    public ContextWrapper contextWrapper;
    public volatile eh.e_2 componentManager;
    public final Object componentManagerLock = new Object();

    @Override
    public final Object f() {
        // One-time lazy creation under a lock; the volatile field publishes the built manager
        // safely.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new eh.e_2(this);
                }
            }
        }
        return this.componentManager.f();
    }

    @Override
    public Context getContext() {
        // Null until onAttach has wrapped the host context.
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = dh.a_2.c(this);
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    // Wraps the host context once and injects this fragment through the generated component.
    private void injectIfNeeded() {
        // The wrapper doubles as the "already injected" flag, so a second attach never injects
        // again.
        if (this.contextWrapper == null) {
            this.contextWrapper = new eh.f_2(super.getContext(), this);
            ((PeopleFragmentInjector) f()).injectPeopleFragment((PeopleFragment) this);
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
        // Only a first attach, or one with the already wrapped activity, meets this condition.
        ya.t_2.d(contextWrapper == null || eh.e_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(new eh.f_2(layoutInflaterOnGetLayoutInflater, this));
    }
}
