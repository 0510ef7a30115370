package com.welvidor.natives.ivp.common.pay;

import android.content.Context;

import com.welvidor.natives.ivp.common.activity.BaseWebViewActivity;

import androidx.activity.contextaware.OnContextAvailableListener;


import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Activity base that injects its members from a context-available callback registered in the
 * constructor.
 */
public abstract class Hilt_ThirdPartyWXPayActivity extends BaseWebViewActivity {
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
  public void inject() {
    // More than one context listener may reach this override, so the flag keeps injection to one
    // run.
    if (!injected) {
      injected = true;
      ((ThirdPartyWXPayActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this)).generatedComponent()).injectActivity(UnsafeCasts.<ThirdPartyWXPayActivity>unsafeCast(this));
    }
  }

  public boolean injected = false;
}
