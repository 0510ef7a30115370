/*
 * Binds two text views of the join dialog and sends clicks on both the close icon and the join
 * button to one onViewClicked, which receives the clicked view as its argument. closeView and
 * joinView hold those views so unbind can remove their listeners. unbind also nulls the two text
 * fields and throws if run twice.
 */
package com.welvidor.natives.ivp.love;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.welvidor.natives.ivp.sdk.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoveJoinDialogFragment_ViewBinding implements Unbinder {
  public LoveJoinDialogFragment target;

  public View closeView;

  public View joinView;

  @UiThread
  public LoveJoinDialogFragment_ViewBinding(final LoveJoinDialogFragment target, View source) {
    this.target = target;

    target.mTvGiftValue = Utils.findRequiredViewAsType(source, R.id.tv_love_join_gift_value, "field 'mTvGiftValue'", TextView.class);
    target.mTvGiftDesc = Utils.findRequiredViewAsType(source, R.id.tv_love_join_gift_desc, "field 'mTvGiftDesc'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_love_join_close, "method 'onViewClicked'");
    closeView = view;
    // Both listeners share one debounce, so a tap on either view that follows another before the
    // main thread next drains its queue is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_love_join, "method 'onViewClicked'");
    joinView = view;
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
    // target is read and cleared first, so the null check above makes a second unbind throw.
    LoveJoinDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvGiftValue = null;
    target.mTvGiftDesc = null;

    closeView.setOnClickListener(null);
    closeView = null;
    joinView.setOnClickListener(null);
    joinView = null;
  }
}
