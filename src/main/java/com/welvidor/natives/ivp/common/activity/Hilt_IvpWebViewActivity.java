/*
 * Hooks IvpWebViewActivity into Hilt. The constructor registers a context-available listener
 * calling inject(), which takes this object's component through GeneratedComponentManagerHolder
 * and passes the activity to injectIvpWebViewActivity.
 */
package com.welvidor.natives.ivp.common.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import webdi.IvpWebViewComponent;

public abstract class Hilt_IvpWebViewActivity extends BaseWebViewActivity {
  public Hilt_IvpWebViewActivity() {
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
    // The cast below fails at run time unless the inherited hierarchy implements
    // GeneratedComponentManagerHolder. The flag keeps repeat calls from injecting twice.
    if (!injected) {
      injected = true;
      ((IvpWebViewComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this)).generatedComponent()).injectIvpWebViewActivity(UnsafeCasts.<IvpWebViewActivity>unsafeCast(this));
    }
  }

  private boolean injected = false;
}
