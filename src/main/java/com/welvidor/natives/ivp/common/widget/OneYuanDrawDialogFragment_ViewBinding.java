/*
 * Butter Knife binding for OneYuanDrawDialogFragment. The constructor fills four countdown
 * TextViews (carbon widget) and sends clicks on the close and buy views to target.onViewClicked
 * through DebouncingOnClickListener. unbind nulls those fields and removes both listeners, and
 * throws if it is called twice.
 */
package com.welvidor.natives.ivp.common.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import carbon.widget.TextView;

import com.welvidor.natives.ivp.sdk.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OneYuanDrawDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as cleared.
   */
  public OneYuanDrawDialogFragment target;

  public View closeView;

  public View buyView;

  @UiThread
  public OneYuanDrawDialogFragment_ViewBinding(final OneYuanDrawDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not that type; the quoted field name is used in
    // the error message.
    target.mTvMinute0 = Utils.findRequiredViewAsType(source, R.id.tv_one_yuan_draw_minute0, "field 'mTvMinute0'", TextView.class);
    target.mTvMinute1 = Utils.findRequiredViewAsType(source, R.id.tv_one_yuan_draw_minute1, "field 'mTvMinute1'", TextView.class);
    target.mTvSecond0 = Utils.findRequiredViewAsType(source, R.id.tv_one_yuan_draw_second0, "field 'mTvSecond0'", TextView.class);
    target.mTvSecond1 = Utils.findRequiredViewAsType(source, R.id.tv_one_yuan_draw_second1, "field 'mTvSecond1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_one_yuan_draw_close, "method 'onViewClicked'");
    closeView = view;
    // DebouncingOnClickListener ignores repeat clicks that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both views share one handler and pass the clicked view, so the target can tell them
        // apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_one_yuan_draw_buy, "method 'onViewClicked'");
    buyView = view;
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
    OneYuanDrawDialogFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMinute0 = null;
    target.mTvMinute1 = null;
    target.mTvSecond0 = null;
    target.mTvSecond1 = null;

    // Removing the listeners stops the views from holding references to the target.
    closeView.setOnClickListener(null);
    closeView = null;
    buyView.setOnClickListener(null);
    buyView = null;
  }
}
