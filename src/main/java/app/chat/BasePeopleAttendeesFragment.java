/*
 * Gives a fragment a dependency component and a wrapped context. On the first attach it wraps the
 * host context, then has the lazily built component inject the concrete fragment. From then on,
 * getContext and the layout inflater both hand out wrapping contexts.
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
 * Wraps the host context and injects itself on attach. Subclasses must be PeopleAttendeesFragment, because
 * injectFragment casts this.
 */
public abstract class BasePeopleAttendeesFragment extends Fragment implements ComponentOwner<Object> {
   /**
    * Stays null until the first attach, so getContext returns null before then.
    */
   public ContextWrapper contextWrapper;
   /**
    * Volatile so the double-checked creation in getComponent publishes a fully built manager to
    * other threads.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();

   // Wraps the host context once and injects this fragment
   public final void injectFragment() {
      // Both onAttach overloads call here, and this null test makes the wrap and the injection
      // happen once per instance.
      if (this.contextWrapper == null) {
         Context context = super.getContext();
         this.contextWrapper = new FragmentContextWrapper(context, this);
         ((PeopleAttendeesFragmentInjector) this.getComponent()).injectPeopleAttendeesFragment((PeopleAttendeesFragment) this);
      }
   }

   @Override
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

   @Override
   public Context getContext() {
      return this.contextWrapper;
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // When the helper returns no factory, the default fragment factory is used.
      ViewModelProvider.Factory factory = ViewModelFactories.fragmentFactory(this);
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
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Views inflated through the returned inflater get a FragmentContextWrapper built from the
      // parent inflater and this fragment.
      return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      // A repeat attach passes only if there is no wrapper yet or the wrapper's activity is the
      // one being attached. Otherwise checkState throws IllegalStateException with this message.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
              "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.injectFragment();
   }
}
