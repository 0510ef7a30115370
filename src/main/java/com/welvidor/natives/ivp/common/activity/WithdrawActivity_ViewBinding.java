/*
 * Binds WithdrawActivity's title, amount text, list, insufficient-balance text and withdraw
 * button, and forwards button taps to the no-argument onViewClicked. Every lookup is required, so
 * a layout that lacks any of these ids fails at binding time. unbind nulls all five fields and
 * detaches the listener, and it may run only once.
 */
package com.welvidor.natives.ivp.common.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvidor.natives.ivp.common.widget.Title;
import com.welvidor.natives.ivp.sdk.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  public WithdrawActivity target;

  /**
   * The button is kept here so unbind can remove its listener.
   */
  public View viewWithdraw;

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // The search starts at the window's decor view, so it must run after setContentView, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", Title.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_amount, "field 'mTvAmount'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_withdraw, "field 'mRecycler'", RecyclerView.class);
    target.mTvInsufficient = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_insufficient, "field 'mTvInsufficient'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'mButton' and method 'onViewClicked'");
    // The same view is cast to Button for mButton, while the untyped reference receives the
    // listener.
    target.mButton = Utils.castView(view, R.id.btn_withdraw, "field 'mButton'", Button.class);
    viewWithdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // The handler takes no view argument because only this one button is wired.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the fields reachable for clearing after this.target has been nulled.
    WithdrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    this.target = null;

    target.mTitle = null;
    target.mTvAmount = null;
    target.mRecycler = null;
    target.mTvInsufficient = null;
    target.mButton = null;

    viewWithdraw.setOnClickListener(null);
    viewWithdraw = null;
  }
}
