/*
 * Hooks RechargeActivity into Hilt. The constructor registers a context-available listener that
 * calls inject(), which takes this object's component through GeneratedComponentManagerHolder and
 * passes the activity to injectRechargeActivity.
 */
package com.welvidor.natives.ivp.common.pay;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import paydi.RechargeComponent;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_RechargeActivity extends BaseRechargeActivity {
  public Hilt_RechargeActivity() {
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

  /**
   * Overriding the inherited inject() sends any inherited listener here as well. The flag makes
   * only the first call inject.
   */
  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((RechargeComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this)).generatedComponent()).injectRechargeActivity(UnsafeCasts.<RechargeActivity>unsafeCast(this));
    }
  }

  public boolean injected = false;
}
