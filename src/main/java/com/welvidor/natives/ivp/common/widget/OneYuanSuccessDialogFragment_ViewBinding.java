/*
 * Butter Knife binding for OneYuanSuccessDialogFragment. It binds no fields and only routes clicks
 * on the close and success views to target.onViewClicked through a debouncing listener. unbind
 * removes both listeners and throws if run again.
 */
package com.welvidor.natives.ivp.common.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.welvidor.natives.ivp.sdk.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OneYuanSuccessDialogFragment_ViewBinding implements Unbinder {
  public OneYuanSuccessDialogFragment target;

  public View closeView;

  public View successView;

  @UiThread
  public OneYuanSuccessDialogFragment_ViewBinding(final OneYuanSuccessDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Fails with an error naming the method if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.iv_one_yuan_success_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_one_yuan_success, "method 'onViewClicked'");
    successView = view;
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
    OneYuanSuccessDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind hits the null check and throws.
    this.target = null;

    closeView.setOnClickListener(null);
    closeView = null;
    successView.setOnClickListener(null);
    successView = null;
  }
}
