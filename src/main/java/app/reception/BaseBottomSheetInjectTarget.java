/*
 * Bottom sheet dialog fragment that gets its dependencies from a per-fragment component:
 * getComponent lazily builds a FragmentComponentManager, and injectOnce, run from either onAttach
 * overload, wraps the host context in a FragmentContextWrapper and injects this instance. The
 * wrapped context is what getContext and the layout inflater hand out, so views and lookups see
 * the fragment's component. Injection casts the component to BottomSheetInjectTargetInjector and
 * this to BottomSheetInjectTarget, so only that subclass can be attached without a
 * ClassCastException.
 */
package app.reception;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.common.base.Preconditions;
import components.ComponentOwner;
import components.FragmentComponentManager;
import components.FragmentContextWrapper;
import components.ViewModelFactories;




public abstract class BaseBottomSheetInjectTarget extends BottomSheetDialogFragment implements ComponentOwner<Object> {

    /**
     * Doubles as the "already injected" flag: null until the first attach, then kept for the life
     * of the fragment.
     */
    public ContextWrapper componentContext;

    /**
     * Volatile so the double-checked creation in getComponent publishes a fully built manager to
     * other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public final void injectOnce() {
        if (componentContext == null) {
            // Reads the superclass context because this class's getContext returns
            // componentContext, which is still null at this point.
            Context superContext = super.getContext();
            componentContext = new FragmentContextWrapper(superContext, this);
            ((BottomSheetInjectTargetInjector) getComponent()).injectBottomSheetInjectTarget((BottomSheetInjectTarget) this);
        }
    }

    @Override
    public final Object getComponent() {
        // The first check skips locking once the manager exists; the second, under the lock, stops
        // two threads from both creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.getComponent();
    }

    @Override
    public Context getContext() {
        // Returns null before the first attach rather than the raw host context.
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Falls back to the framework's default factory when no fragment factory is provided.
        ViewModelProvider.Factory factory = ViewModelFactories.fragmentFactory(this);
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
        return LayoutInflater.from(new FragmentContextWrapper(baseInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // On a repeat attach the activity behind the existing wrapper must be this same activity,
        // otherwise an IllegalStateException is thrown; a first attach, with no wrapper yet,
        // always passes.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        injectOnce();
    }
}
