package sheet;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import ya.t_2;
import eh.f_2;
import eh.e_2;
import dh.a_2;
import gh.b_2;
import app.reception.NotificationBottomSheetInjector;

/**
 * Base for the notification sheet: it injects members once, on first attach, through a component
 * that is built lazily.
 */
public abstract class BaseNotificationBottomSheet extends BottomSheetDialogFragment implements b_2<Object> {
    public volatile e_2 componentManager;
    public ContextWrapper contextWrapper;
    public final Object componentLock = new Object();

    /**
     * contextWrapper doubles as the injected flag, so the two onAttach overloads inject only once.
     * The cast means only NotificationBottomSheet can extend this class without failing.
     */
    private void injectOnce() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new f_2(super.getContext(), this);
            ((NotificationBottomSheetInjector) f()).injectNotificationBottomSheet((NotificationBottomSheet) this);
        }
    }

    @Override // gh.b_2
    public final Object f() {
        // Double-checked locking on the volatile field builds a single ComponentManager even when
        // callers run on several threads.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new e_2(this);
                }
            }
        }
        return this.componentManager.f();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Returns null until the first attach creates the wrapper.
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // A factory from the resolver takes precedence; the default from the superclass is only a
        // fallback.
        ViewModelProvider.Factory factory = a_2.c(this);
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        injectOnce();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        return LayoutInflater.from(new f_2(super.onGetLayoutInflater(bundle), this));
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A later attach must reach the same activity the wrapper was built for; a different
        // activity fails this state check.
        t_2.d(contextWrapper == null || e_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectOnce();
    }
}
