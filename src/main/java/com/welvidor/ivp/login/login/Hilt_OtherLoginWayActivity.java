package com.welvidor.ivp.login.login;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.welvidor.ivp.login.BaseLoginActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import lt.n_2;

import rk.u0_2;

import rt.g_2;

public abstract class Hilt_OtherLoginWayActivity extends BaseLoginActivity implements rt.c_2 {
  public n_2 savedStateHandleHolder;

  /**
   * volatile lets the double-checked creation in componentManager() publish a fully built manager
   * to other threads.
   */
  public volatile lt.a_2 componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Makes inject() run only once, even if the context-available callback fires again.
   */
  public boolean injected = false;

  public Hilt_OtherLoginWayActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injection waits until the context is available instead of running in the constructor.
    addOnContextAvailableListener(new e.d_2() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public lt.a_2 createComponentManager() {
    return new lt.a_2(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final lt.a_2 componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private void initSavedStateHandleHolder() {
    savedStateHandleHolder = componentManager().b();
    if (savedStateHandleHolder.c()) {
      savedStateHandleHolder.d(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((u0_2) generatedComponent()).v0(g_2.a(this));
    }
  }

  @CallSuper
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate. The holder is set only here, which is why onDestroy checks it for
    // null.
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a();
    }
  }
}
