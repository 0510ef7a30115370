/*
 * Butter Knife binding for OneYuanPackageDialogFragment. It fills the background ImageView and
 * routes clicks on the close and buy views to target.onViewClicked with debouncing. unbind
 * reverses all of this once and throws on a repeat.
 */
package com.welvidor.natives.ivp.common.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.welvidor.natives.ivp.sdk.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OneYuanPackageDialogFragment_ViewBinding implements Unbinder {
  public OneYuanPackageDialogFragment target;

  public View closeView;

  public View buyView;

  @UiThread
  public OneYuanPackageDialogFragment_ViewBinding(final OneYuanPackageDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or not an ImageView.
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_one_yuan_bg, "field 'mIvBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_one_yuan_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_one_yuan_buy, "method 'onViewClicked'");
    buyView = view;
    // Both listeners call the same handler with the clicked view.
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
    OneYuanPackageDialogFragment target = this.target;
    // target doubles as the bound flag; null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBg = null;

    // Listeners are removed before the view references are dropped.
    closeView.setOnClickListener(null);
    closeView = null;
    buyView.setOnClickListener(null);
    buyView = null;
  }
}
