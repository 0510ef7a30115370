/*
 * Hooks X5WebViewActivity into Hilt. The constructor registers a context-available listener
 * calling inject(), which takes this object's component through GeneratedComponentManagerHolder
 * and passes the activity to injectX5WebViewActivity.
 */
package com.welvidor.natives.ivp.common.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import webdi.X5WebViewComponent;

public abstract class Hilt_X5WebViewActivity extends BaseWebViewActivity {
  public Hilt_X5WebViewActivity() {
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
    // Because this overrides the inherited inject(), any inherited listener calling inject() runs
    // this body. Only the first call, guarded by the private flag, injects.
    if (!injected) {
      injected = true;
      ((X5WebViewComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this)).generatedComponent()).injectX5WebViewActivity(UnsafeCasts.<X5WebViewActivity>unsafeCast(this));
    }
  }

  private boolean injected = false;
}
