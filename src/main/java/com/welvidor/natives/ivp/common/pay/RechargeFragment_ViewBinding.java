/*
 * Binds RechargeFragment's single RechargeView from the layout into mRechargeView; unbind clears
 * it and throws if the bindings were already cleared, and no click listeners are set.
 */
package com.welvidor.natives.ivp.common.pay;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvidor.natives.ivp.sdk.R;

public class RechargeFragment_ViewBinding implements Unbinder {
  public RechargeFragment target;

  @UiThread
  public RechargeFragment_ViewBinding(RechargeFragment target, View source) {
    this.target = target;

    // Throws if recharge_view is absent or is not a RechargeView.
    target.mRechargeView = Utils.findRequiredViewAsType(source, R.id.recharge_view, "field 'mRechargeView'", RechargeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRechargeView = null;
  }
}
