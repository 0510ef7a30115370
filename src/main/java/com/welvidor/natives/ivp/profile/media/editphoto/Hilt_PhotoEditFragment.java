/*
 * Abstract Fragment base that hooks PhotoEditFragment into a Hilt fragment component. On either
 * onAttach overload it wraps the host context once, then injects the fragment once through
 * PhotoEditFragment_GeneratedInjector, which it gets from a lazily built FragmentComponentManager.
 * getContext and onGetLayoutInflater hand out wrappers tied to this fragment, so lookups and views
 * made from them resolve against that same component. getDefaultViewModelProviderFactory sends
 * ViewModel creation through Hilt's fragment factory. The component manager is built at most once
 * under componentManagerLock, while componentContext and injected are plain fields set during
 * attach.
 */
package com.welvidor.natives.ivp.profile.media.editphoto;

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

public abstract class Hilt_PhotoEditFragment extends Fragment implements GeneratedComponentManagerHolder {
   public ContextWrapper componentContext;
   /**
    * Set from FragmentGetContextFix on the first initContext; when true, getContext keeps
    * returning the wrapper after the host context is gone instead of null.
    */
   public boolean needsContextFix;
   /**
    * volatile so that the unlocked first check in componentManager sees a manager fully published
    * by another thread.
    */
   public volatile FragmentComponentManager cachedComponentManager;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;

   public Hilt_PhotoEditFragment() {
   }

   public Hilt_PhotoEditFragment(int contentLayoutId) {
      super(contentLayoutId);
   }

   private void initContext() {
      // Runs only once, so later attaches reuse the wrapper built from the first host context;
      // that is why onAttach(Activity) rejects a different activity.
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public final FragmentComponentManager componentManager() {
      if (this.cachedComponentManager == null) {
         Object lock = this.componentManagerLock;
         synchronized (lock) {
            // The second check inside the lock stops two threads that both saw null from each
            // creating a manager.
            if (this.cachedComponentManager == null) {
               this.cachedComponentManager = this.createComponentManager();
            }
         }
      }
      return this.cachedComponentManager;
   }

   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   public void inject() {
      // The flag makes injection happen once even though both onAttach overloads call inject, and
      // a fragment attached again is not injected again.
      if (!this.injected) {
         this.injected = true;
         ((PhotoEditFragment_GeneratedInjector)this.generatedComponent()).injectFragment((PhotoEditFragment)UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   @CallSuper
   @MainThread
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.componentContext;
      boolean sameActivity;
      // A null wrapper means this is the first attach, which passes; otherwise the activity behind
      // the wrapper must be the one now attaching.
      if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContext();
      this.inject();
   }

   @Override
   @CallSuper
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initContext();
      this.inject();
   }

   @Override
   public Context getContext() {
      // Null is returned only when there is no host context and needsContextFix is false;
      // otherwise the cached wrapper is returned, and it can outlive the host context.
      if (super.getContext() == null && !this.needsContextFix) {
         return null;
      }
      this.initContext();
      return this.componentContext;
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
      // The cloned inflater carries a wrapper bound to this fragment, so views inflated through it
      // can reach the fragment's component.
      return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
