package com.welvidor.natives.ivp.common.pay;

import android.content.Context;

import com.welvidor.natives.ivp.common.activity.BaseWebViewActivity;

import e.d_2;

import paydi.ThirdPartyWXPayComponent;

import rt.c_2;
import rt.g_2;

/**
 * Activity base that injects its members from a context-available callback registered in the
 * constructor.
 */
public abstract class Hilt_ThirdPartyWXPayActivity extends BaseWebViewActivity {
  public Hilt_ThirdPartyWXPayActivity() {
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
    // More than one context listener may reach this override, so the flag keeps injection to one
    // run.
    if (!injected) {
      injected = true;
      ((ThirdPartyWXPayComponent) ((c_2) g_2.<c_2>a(this)).generatedComponent()).injectThirdPartyWXPayActivity(g_2.<ThirdPartyWXPayActivity>a(this));
    }
  }

  public boolean injected = false;
}
