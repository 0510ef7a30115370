/*
 * Gives the splash screen injection only. The constructor registers a listener that calls inject()
 * once the context is available, and the injected flag limits it to one run. inject() casts this
 * to GeneratedComponentManagerHolder to reach the component, so the class at runtime must
 * implement that interface or the cast throws ClassCastException.
 */
package com.welvidor.natives.ivp;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.welvidor.natives.ivp.splash.BaseSplashActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import di.SplashActivityComponent;

public abstract class Hilt_IvpSplashActivity extends BaseSplashActivity {
  public boolean injected = false;

  public Hilt_IvpSplashActivity() {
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

  @Override
  public void inject() {
    if (injected) {
      return;
    }
    injected = true;
    ((SplashActivityComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectIvpSplashActivity(UnsafeCasts.<IvpSplashActivity>unsafeCast(this));
  }
}
