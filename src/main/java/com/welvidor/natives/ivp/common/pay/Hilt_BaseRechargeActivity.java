/*
 * Hooks BaseRechargeActivity into Hilt. A context-available listener registered in the constructor
 * calls inject(), which takes the component from a lazily built ActivityComponentManager and
 * passes this activity to injectBaseRechargeActivity. The same manager supplies the
 * SavedStateHandleHolder, which is set up in onCreate and cleared in onDestroy. View model
 * factories are routed through Hilt's activity factory.
 */
package com.welvidor.natives.ivp.common.pay;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.welvidor.ivp.core.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import paydi.BaseRechargeComponent;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BaseRechargeActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  public Hilt_BaseRechargeActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Null until componentManager() first runs; it is volatile so that readers on other threads see
   * the fully built manager once it is non-null.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  private void initSavedStateHandleHolder() {
    savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        // Hands the default view model creation extras to the holder when it asks for them.
        if (savedStateHandleHolder.isInvalid()) {
          savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
  }

  /**
   * Returns the generated component used to inject members into this Object.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Returns the component manager that generates the component to inject into this Object.
   */
  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking on componentManagerLock: only the first caller that finds null inside
    // the lock builds the manager, and later callers reuse it.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @CallSuper
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Null if onCreate did not reach the holder assignment, in which case clearing is skipped.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  private boolean injected = false;

  /**
   * Subclasses that override inject() replace this body, so it injects only instances with no such
   * override. The flag is set before the component call, making any further call a no-op.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((BaseRechargeComponent) generatedComponent()).injectBaseRechargeActivity(UnsafeCasts.<BaseRechargeActivity>unsafeCast(this));
    }
  }
}
