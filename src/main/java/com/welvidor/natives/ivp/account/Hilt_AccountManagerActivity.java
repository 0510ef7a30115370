package com.welvidor.natives.ivp.account;

import accountdi.AccountManagerComponent;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.welvidor.ivp.core.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import e.d_2;

import lt.a_2;
import lt.n_2;

import rt.c_2;
import rt.g_2;

/**
 * Activity base that injects its members once, from a context-available callback, and keeps one
 * lazily built component manager per instance.
 */
public abstract class Hilt_AccountManagerActivity extends BaseActivity implements c_2 {
  public Hilt_AccountManagerActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registered in the constructor, but inject only runs once the activity has a context, which
    // it lacks during construction.
    addOnContextAvailableListener(new d_2() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public volatile a_2 componentManager;

  public final Object componentManagerLock = new Object();

  public n_2 savedStateHandleHolder;

  private void initSavedStateHandleHolder() {
    // The holder stays null until onCreate reaches this, which is why onDestroy checks for null.
    savedStateHandleHolder = componentManager().b();
        // Hands the default view model creation extras to the holder when it asks for them.
        if (savedStateHandleHolder.c()) {
          savedStateHandleHolder.d(getDefaultViewModelCreationExtras());
        }
  }

  /**
   * Returns the generated component used to inject members into this Object.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public a_2 createComponentManager() {
    return new a_2(this);
  }

  /**
   * Returns the component manager that generates the component to inject into this Object.
   */
  @Override
  public final a_2 componentManager() {
    // Double-checked locking: the volatile field lets a second thread see the finished manager,
    // and the lock stops it being built twice.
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
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public boolean injected = false;

  public void inject() {
    // The flag makes every later call a no-op, so members are injected at most once.
    if (!injected) {
      injected = true;
      ((AccountManagerComponent) generatedComponent()).injectAccountManagerActivity(g_2.<AccountManagerActivity>a(this));
    }
  }
}
