package app.chat;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * Wraps the host context and injects itself on attach. Subclasses must be PeopleAttendeesFragment, because
 * injectFragment casts this.
 */
public abstract class BasePeopleAttendeesFragment extends Fragment implements gh.b_2<Object> {
   public ContextWrapper contextWrapper;
   public volatile eh.e_2 componentManager;
   public final Object componentLock = new Object();

   // Wraps the host context once and injects this fragment
   public final void injectFragment() {
      // The null check makes injection run only once, though both onAttach overloads call it.
      if (this.contextWrapper == null) {
         Context context = super.getContext();
         // super.getContext is used because this class's getContext returns the wrapper, which is
         // still null here.
         this.contextWrapper = new eh.f_2(context, this);
         ((PeopleAttendeesFragmentInjector) this.f()).injectPeopleAttendeesFragment((PeopleAttendeesFragment) this);
      }
   }

   @Override
   public final Object f() {
      // Double-checked locking. The volatile field ensures other threads see the fully built
      // object.
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new eh.e_2(this);
            }
         }
      }
      return this.componentManager.f();
   }

   @Override
   public Context getContext() {
      // Null until onAttach has run.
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

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.injectFragment();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      return LayoutInflater.from(new eh.f_2(inflater, this));
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      // Passes on the first attach, when the wrapper is null, or when the activity matches the one
      // already wrapped.
      ya.t_2.d(wrapper == null || eh.e_2.b(wrapper) == activity,
              "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.injectFragment();
   }
}
