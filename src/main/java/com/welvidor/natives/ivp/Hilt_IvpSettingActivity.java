/*
 * Adds dependency injection and ViewModel support to this BaseActivity subclass. The constructor
 * registers a listener so that inject() runs when the activity's context becomes available, and
 * inject() casts the component from componentManager() to SettingActivityComponent. After
 * super.onCreate(), the saved-state holder is taken from the same manager and given the default
 * creation extras if it is invalid, and onDestroy() clears it. The ViewModel factory is wrapped by
 * Hilt's activity factory.
 */
package com.welvidor.natives.ivp;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.welvidor.ivp.core.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import di.SettingActivityComponent;

public abstract class Hilt_IvpSettingActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Together with volatile, the lock below makes the double-checked creation in componentManager()
   * publish a fully built manager to other threads.
   */
  public volatile ActivityComponentManager componentManagerInstance;

  public final Object lock = new Object();

  public boolean injected = false;

  public SavedStateHandleHolder savedStateHandleHolder;

  public Hilt_IvpSettingActivity() {
    super();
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

  @CallSuper
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The holder stays null until onCreate() reaches initSavedStateHandleHolder(), hence the
    // check.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManagerInstance == null) {
      synchronized (lock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private void initSavedStateHandleHolder() {
    savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this,super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (injected) {
      return;
    }
    // The flag is set before the injector call, so if the listener fires again it does not inject
    // twice.
    injected = true;
    ((SettingActivityComponent) generatedComponent()).injectIvpSettingActivity(UnsafeCasts.<IvpSettingActivity>unsafeCast(this));
  }
}
