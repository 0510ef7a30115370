/*
 * Builds the app-wide dependency component and injects the application object with it at startup.
 * The component manager calls the supplier, which builds the component from
 * DaggerSingletonComponent with this application as the context module. inject() casts that
 * component to AppComponent. onCreate runs inject() before super.onCreate(), so the injected
 * fields are set before the rest of startup.
 */
package com.welvidor.natives.ivp;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.di.AppComponent;
import com.welvidor.natives.emotion.IvpApplication;

public abstract class Hilt_IvpApplication extends Application implements GeneratedComponentManagerHolder {
  public boolean injected = false;

  public final ApplicationComponentManager componentManagerHolder = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerSingletonComponent.builder().applicationContextModule(new ApplicationContextModule(Hilt_IvpApplication.this)).build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManagerHolder;
  }

  public void inject() {
    if (injected) {
      return;
    }
    // The flag is set first, so a second inject() call returns without injecting again.
    injected = true;
    ((AppComponent) generatedComponent()).injectIvpApplication(UnsafeCasts.<IvpApplication>unsafeCast(this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  @CallSuper
  public void onCreate() {
    inject();
    super.onCreate();
  }
}
