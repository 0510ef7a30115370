/*
 * Adds Hilt dependency injection to RetrievePasswordActivity. The constructor registers a
 * context-available listener, so injection happens during the activity's first onCreate, through a
 * component manager that is created lazily. After super.onCreate the class takes the
 * SavedStateHandleHolder from that manager and gives it the default creation extras when it
 * reports invalid. onDestroy clears the holder. The default ViewModel factory is wrapped so Hilt
 * can supply ViewModels.
 */
package com.welvidor.ivp.login.password;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import login.LoginAwareActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;


public abstract class Hilt_RetrievePasswordActivity extends LoginAwareActivity implements GeneratedComponentManagerHolder {
   /**
    * Stays null until onCreate has finished its super call, so onDestroy skips clearing if it
    * never got that far.
    */
   public SavedStateHandleHolder savedStateHandleHolder;
   /**
    * Volatile so that the first, unlocked check in componentManager sees a fully published
    * manager.
    */
   public volatile ActivityComponentManager generatedComponentManager;
   public final Object componentLock = new Object();
   /**
    * Stops inject from running twice if the context-available callback fires more than once.
    */
   public boolean injected = false;

   public Hilt_RetrievePasswordActivity() {
      this._initHiltInternal();
   }

   private void _initHiltInternal() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            Hilt_RetrievePasswordActivity.this.inject();
         }
      });
   }

   private void initSavedStateHandleHolder() {
      SavedStateHandleHolder holder = this.componentManager().getSavedStateHandleHolder();
      this.savedStateHandleHolder = holder;
      // Extras are supplied only when the holder reports invalid, and they come from the
      // activity's default creation extras.
      if (holder.isInvalid()) {
         this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
      }

   }

   public ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the superclass factory so that Hilt can build its ViewModels, while the wrapped
      // factory remains the fallback.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public void inject() {
      if (!this.injected) {
         this.injected = true;
         ((RetrievePasswordActivity_GeneratedInjector)this.generatedComponent()).inject((RetrievePasswordActivity)UnsafeCasts.unsafeCast(this));
      }
   }

   @Override
   @CallSuper
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Runs after super.onCreate, by which point injection has already happened, so this uses the
      // same manager that injection created.
      this.initSavedStateHandleHolder();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      SavedStateHandleHolder holder = this.savedStateHandleHolder;
      if (holder != null) {
         holder.clear();
      }

   }

   @Override
   public final ActivityComponentManager componentManager() {
      // Double-checked locking so the manager is created only once
      if (this.generatedComponentManager == null) {
         synchronized (this.componentLock) {
            if (this.generatedComponentManager == null) {
               // createComponentManager is public and can be overridden. It runs at most once per
               // activity.
               this.generatedComponentManager = this.createComponentManager();
            }
         }
      }
      return this.generatedComponentManager;
   }
}
