package com.welvidor.natives.ivp.common.pay;

import android.content.Context;

import e.d_2;

import paydi.RechargeComponent;

import rt.c_2;
import rt.g_2;

/**
 * Activity base that injects its members from a context-available callback registered in the
 * constructor.
 */
public abstract class Hilt_RechargeActivity extends BaseRechargeActivity {
  public Hilt_RechargeActivity() {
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
      ((RechargeComponent) ((c_2) g_2.<c_2>a(this)).generatedComponent()).injectRechargeActivity(g_2.<RechargeActivity>a(this));
    }
  }

  public boolean injected = false;
}
