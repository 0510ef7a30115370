/*
 * Connects a FirstFragment to its view tree: three layout views go into the fragment's fields, and
 * both the gift-claim button and the first-charge button send debounced taps to the same
 * onViewClicked(View). gainView and firstChargeView hold the two clickable views so unbind can
 * remove their listeners. unbind also nulls the fragment's fields and throws if called a second
 * time.
 */
package com.welvidor.natives.ivp.common.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvidor.natives.ivp.sdk.R;

public class FirstFragment_ViewBinding implements Unbinder {
  public FirstFragment target;

  public View gainView;

  public View firstChargeView;

  @UiThread
  public FirstFragment_ViewBinding(final FirstFragment target, View source) {
    this.target = target;

    target.mRlNewKing = Utils.findRequiredViewAsType(source, R.id.new_king_layou, "field 'mRlNewKing'", RelativeLayout.class);
    target.mTvSuperKing = Utils.findRequiredViewAsType(source, R.id.super_king, "field 'mTvSuperKing'", TextView.class);
    target.mTvSupremacyKing = Utils.findRequiredViewAsType(source, R.id.supremacy_king, "field 'mTvSupremacyKing'", TextView.class);
    View view;
    // One lookup serves both the mBtnGain field and the click handler, and castView then requires
    // the view to be a Button.
    view = Utils.findRequiredView(source, R.id.gain_gift_pkg_btn, "field 'mBtnGain' and method 'onViewClicked'");
    target.mBtnGain = Utils.castView(view, R.id.gain_gift_pkg_btn, "field 'mBtnGain'", Button.class);
    gainView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap does not claim the gift
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This button is bound only for its click, so no fragment field is set and firstChargeView is
    // the sole reference unbind can use.
    view = Utils.findRequiredView(source, R.id.btn_first_charge, "method 'onViewClicked'");
    firstChargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners pass the tapped view p0, the only input that differs between the two
        // buttons' calls to the shared handler.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlNewKing = null;
    target.mTvSuperKing = null;
    target.mTvSupremacyKing = null;
    target.mBtnGain = null;

    gainView.setOnClickListener(null);
    gainView = null;
    firstChargeView.setOnClickListener(null);
    firstChargeView = null;
  }
}
