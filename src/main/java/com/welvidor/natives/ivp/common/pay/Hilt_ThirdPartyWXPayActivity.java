/*
 * Hooks ThirdPartyWXPayActivity into Hilt on top of a web view activity. A context-available
 * listener from the constructor calls inject(), which gets the component from a lazily built
 * ActivityComponentManager and passes the activity to injectActivity. Unlike the other activity
 * bases, the manager is built inline with no createComponentManager hook. The
 * SavedStateHandleHolder setup is also written directly in onCreate, and onDestroy clears the
 * holder.
 */
package com.welvidor.natives.ivp.common.pay;

import android.content.Context;
import android.os.Bundle;

import com.welvidor.natives.ivp.common.activity.BaseWebViewActivity;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ThirdPartyWXPayActivity extends BaseWebViewActivity implements GeneratedComponentManagerHolder {
  /**
   * Created on the first call to componentManager(); it is volatile so that a thread seeing it as
   * non-null also sees the finished manager.
   */
  public volatile ActivityComponentManager componentManagerInstance;

  public final Object componentLock = new Object();

  public SavedStateHandleHolder savedStateHandleHolder;

  public Hilt_ThirdPartyWXPayActivity() {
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

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the second test inside componentLock ensures that only one manager
    // is built when two threads race past the first test.
    if (componentManagerInstance == null) {
      synchronized (componentLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = new ActivityComponentManager(this);
        }
      }
    }
    return componentManagerInstance;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Taken after super.onCreate. An invalid holder is given the default view model creation
    // extras, and a valid one is left unchanged.
    savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  /**
   * Injects at most once, because the flag is set before the call. The component must implement
   * ThirdPartyWXPayActivity_GeneratedInjector, or the cast throws ClassCastException.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((ThirdPartyWXPayActivity_GeneratedInjector) generatedComponent()).injectActivity(UnsafeCasts.<ThirdPartyWXPayActivity>unsafeCast(this));
    }
  }

  public boolean injected = false;
}
