package com.welvidor.natives.ivp.common.activity;

import android.content.Context;

import e.d_2;

import rt.c_2;
import rt.g_2;

import webdi.X5WebViewComponent;

/**
 * Activity base that injects its members from a context-available callback registered in the
 * constructor.
 */
public abstract class Hilt_X5WebViewActivity extends BaseWebViewActivity {
  public Hilt_X5WebViewActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new d_2() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public void inject() {
    // The flag keeps injection to one run even when several listeners call this.
    if (!injected) {
      injected = true;
      ((X5WebViewComponent) ((c_2) g_2.<c_2>a(this)).generatedComponent()).injectX5WebViewActivity(g_2.<X5WebViewActivity>a(this));
    }
  }

  private boolean injected = false;
}
