/*
 * Connects a FirstRechargeSuccessDialogFragment to its view tree. The gift image goes into
 * mIvGifts, and the close icon and confirm button both send debounced taps to onViewClicked(View),
 * which tells them apart by the tapped view's id. The two clickable views are kept only so unbind
 * can detach them. unbind also nulls mIvGifts and throws if run twice.
 */
package com.welvidor.natives.ivp.common.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvidor.natives.ivp.sdk.R;

public class FirstRechargeSuccessDialogFragment_ViewBinding implements Unbinder {
  public FirstRechargeSuccessDialogFragment target;

  public View closeView;

  public View successButtonView;

  @UiThread
  public FirstRechargeSuccessDialogFragment_ViewBinding(
      final FirstRechargeSuccessDialogFragment target, View source) {
    this.target = target;

    target.mIvGifts = Utils.findRequiredViewAsType(source, R.id.iv_first_recharge_success_gifts, "field 'mIvGifts'", ImageView.class);
    View view;
    // The dialog has no field for these two views; passing p0 is what lets onViewClicked choose
    // between only dismissing and also finishing.
    view = Utils.findRequiredView(source, R.id.iv_first_recharge_success_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_first_recharge_success, "method 'onViewClicked'");
    successButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstRechargeSuccessDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvGifts = null;

    closeView.setOnClickListener(null);
    closeView = null;
    successButtonView.setOnClickListener(null);
    successButtonView = null;
  }
}
