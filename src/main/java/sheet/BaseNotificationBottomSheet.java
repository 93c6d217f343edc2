/*
 * Supplies dependency injection for the notification bottom sheet fragment: a
 * FragmentComponentManager is created lazily under double-checked locking, and on first attach the
 * base context is wrapped in a FragmentContextWrapper and the component injects the
 * NotificationBottomSheet subclass. getContext returns that wrapper, inflaters are built from a
 * fresh wrapper, and the view-model factory comes from ViewModelFactories when it supplies one.
 */
package sheet;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.reception.NotificationBottomSheetInjector;
import com.google.common.base.Preconditions;
import components.ComponentOwner;
import components.FragmentComponentManager;
import components.FragmentContextWrapper;
import components.ViewModelFactories;

public abstract class BaseNotificationBottomSheet extends BottomSheetDialogFragment implements ComponentOwner<Object> {
    /**
     * volatile lets the double-checked creation in getComponent publish a fully built manager to
     * other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    public final Object componentLock = new Object();

    /**
     * The null-wrapper check makes injection run once even though both onAttach overloads call
     * this; the cast throws ClassCastException unless this is a NotificationBottomSheet.
     */
    private void injectOnce() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            ((NotificationBottomSheetInjector) getComponent()).injectNotificationBottomSheet((NotificationBottomSheet) this);
        }
    }

    @Override // ComponentOwner
    public final Object getComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.getComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Null until the first attach sets the wrapper.
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = ViewModelFactories.fragmentFactory(this);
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
        return LayoutInflater.from(new FragmentContextWrapper(super.onGetLayoutInflater(bundle), this));
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A second attach must resolve to the same activity as the existing wrapper, otherwise
        // checkState throws IllegalStateException with this message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectOnce();
    }
}
