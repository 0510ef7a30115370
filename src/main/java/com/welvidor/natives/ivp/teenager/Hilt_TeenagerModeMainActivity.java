package com.welvidor.natives.ivp.teenager;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.welvidor.ivp.core.base.BaseActivity;

import e.d_2;

import lt.a_2;
import lt.n_2;

import rt.c_2;
import rt.g_2;

import teenager.TeenagerModeMainActivityInjector;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated
 * Activity classes. The purpose of this class is to perform dependency injection within the Activity.
 * This class is an internal implementation detail and should NOT be used explicitly.
 */
public abstract class Hilt_TeenagerModeMainActivity extends BaseActivity implements c_2 {
  /**
   * Written only once, under componentLock. It is volatile so the unlocked first read in
   * componentManager() sees a fully built instance.
   */
  public volatile a_2 componentManagerInstance;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public n_2 savedStateHandleHolder;

  public Hilt_TeenagerModeMainActivity() {
    super();
    // Registered in the constructor, so injection is armed before any lifecycle callback runs.
    _initHiltInternal();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public a_2 createComponentManager() {
    return new a_2(this);
  }

  @Override
  public final a_2 componentManager() {
    if (componentManagerInstance == null) {
      synchronized (componentLock) {
        // Rechecked under the lock so that two racing callers still create only one manager.
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory keeps the superclass factory as its fallback.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new d_2() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    savedStateHandleHolder = componentManager().b();
    if (savedStateHandleHolder.c()) {
      savedStateHandleHolder.d(getDefaultViewModelCreationExtras());
    }
  }

  public void inject() {
    if (!injected) {
      // Set before injecting, so a repeated or reentrant call never injects twice, and a failed
      // injection is not retried.
      injected = true;
      ((TeenagerModeMainActivityInjector) generatedComponent()).injectTeenagerModeMainActivity((TeenagerModeMainActivity) g_2.a(this));
    }
  }

  @Override
  @CallSuper
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Null if onCreate never reached initSavedStateHandleHolder.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a();
    }
  }
}
