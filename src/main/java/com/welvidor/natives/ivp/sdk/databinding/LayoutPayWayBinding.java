/*
 * Binds an inflated layout_pay_way tree to its ConstraintLayout root and two PayWayView children.
 * The inflate overloads delegate to bind, which finds both children by id and throws, naming the
 * first missing id, if either is absent.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.common.pay.PayWayView;
import com.welvidor.natives.ivp.sdk.R;

public final class LayoutPayWayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, taken by casting the root in bind rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout payWayLayout;

  @NonNull
  public final PayWayView wxPay;

  @NonNull
  public final PayWayView zfbPay;

  public LayoutPayWayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout payWayLayout, @NonNull PayWayView wxPay,
      @NonNull PayWayView zfbPay) {
    this.rootView = rootView;
    this.payWayLayout = payWayLayout;
    this.wxPay = wxPay;
    this.zfbPay = zfbPay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPayWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPayWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with parent used only for layout params; addView attaches it afterwards
    // when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_pay_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPayWayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A missing wx_pay breaks out before zfb_pay is looked up, so only the first absent id is
    // reported.
    missingId: {
      ConstraintLayout payWayLayout = (ConstraintLayout) rootView;

      id = R.id.wx_pay;
      PayWayView wxPay = ViewBindings.findChildViewById(rootView, id);
      if (wxPay == null) {
        break missingId;
      }

      id = R.id.zfb_pay;
      PayWayView zfbPay = ViewBindings.findChildViewById(rootView, id);
      if (zfbPay == null) {
        break missingId;
      }

      return new LayoutPayWayBinding((ConstraintLayout) rootView, payWayLayout, wxPay, zfbPay);
    }
    // id here is whichever of the two constants was being resolved when a lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
