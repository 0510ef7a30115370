/*
 * Base class for LoginFragment that connects it to Hilt. On attach it wraps the host context,
 * lazily builds one FragmentComponentManager for this fragment, and injects the fragment's members
 * through LoginFragment_GeneratedInjector. Both onAttach overloads call initContext before
 * injectFragment, so the wrapper exists before the component is requested. getContext and
 * onGetLayoutInflater return wrapped contexts, so lookups and inflated views resolve against the
 * fragment component. The injected flag and the locked lazy manager keep each step to at most once
 * per instance.
 */
package com.welvidor.ivp.login.login;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LoginFragment extends Fragment implements GeneratedComponentManagerHolder {
   public ContextWrapper contextWrapper;
   public boolean contextFixEnabled;
   /**
    * Volatile so that the unlocked null check in componentManager sees a fully built manager
    * written by another thread.
    */
   public volatile FragmentComponentManager fragmentComponentManager;
   public final Object componentManagerLock = new Object();
   /**
    * Set before inject is called, so a second call from either onAttach overload does nothing.
    */
   public boolean injected = false;

   public Hilt_LoginFragment() {
   }

   public Hilt_LoginFragment(int contentLayoutId) {
      super(contentLayoutId);
   }

   @Override
   public Context getContext() {
      // Returns null only when the fragment has no context of its own and the flag is false.
      // Otherwise the wrapper is built on first use and returned in place of the raw context.
      if (super.getContext() == null && !this.contextFixEnabled) {
         return null;
      } else {
         this.initContext();
         return this.contextWrapper;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   @MainThread
   @CallSuper
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      boolean sameActivity;
      // A wrapper left from an earlier attach fails the state check when its activity is not the
      // new one, because the component tied to the old activity would otherwise be reused.
      if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContext();
      this.injectFragment();
   }

   @Override
   @CallSuper
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initContext();
      this.injectFragment();
   }

   private void initContext() {
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Cloning the inflater over a wrapper gives views inflated for this fragment a context tied
      // to the fragment component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public final FragmentComponentManager componentManager() {
      // Double-checked locking. The outer check skips the lock once the manager exists, and the
      // inner check stops two threads that both saw null from building two managers.
      if (this.fragmentComponentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.fragmentComponentManager == null) {
               this.fragmentComponentManager = this.createComponentManager();
            }
         }
      }

      return this.fragmentComponentManager;
   }

   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   public void injectFragment() {
      if (!this.injected) {
         this.injected = true;
         ((LoginFragment_GeneratedInjector)this.generatedComponent()).inject((LoginFragment) UnsafeCasts.unsafeCast(this));
      }
   }
}
