/*
 * Adds dependency injection and ViewModel support on top of BaseActivity. A listener registered in
 * the constructor calls inject() when the context becomes available, and inject() runs once,
 * taking the component from componentManager() and casting it to ShareActivityComponent.
 * onCreate() takes the saved-state holder from the same manager after super.onCreate() and
 * supplies the default creation extras when the holder is invalid; onDestroy() clears it.
 * ViewModels come from Hilt's activity factory wrapping the default one.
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

import di.ShareActivityComponent;

public abstract class Hilt_ShareActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * The field is read first without the lock and checked again inside it. volatile makes sure a
   * thread that skips the lock sees a fully built manager.
   */
  public volatile ActivityComponentManager componentManagerInstance;

  public final Object lock = new Object();

  public boolean injected = false;

  public SavedStateHandleHolder savedStateHandleHolder;

  public Hilt_ShareActivity() {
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
    // The holder is null until onCreate() assigns it, so in that case onDestroy() skips clear().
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
    // Because the flag is set first, a second dispatch of the listener returns early.
    injected = true;
    ((ShareActivityComponent) generatedComponent()).injectShareActivity(UnsafeCasts.<ShareActivity>unsafeCast(this));
  }
}
