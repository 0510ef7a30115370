/*
 * Binds the recharge screen layout: a ConstraintLayout root holding a charge button, a spacer,
 * several text views, a payment-way group, a list and an inner ConstraintLayout. Creation always
 * runs inflate, then bind, then the constructor. bind resolves all nine children in a set order
 * and fails on the first one it cannot find, so a binding only exists with every field filled. The
 * fields are final, so the binding keeps pointing at the views it was built from.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welvidor.natives.ivp.common.pay.PayWayGroup;
import com.welvidor.natives.ivp.sdk.R;

public final class ViewRechargeBinding implements ViewBinding {
  /**
   * The root is not searched for; bind gets it by casting the view it is given to
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnChargeImmediately;

  /**
   * This Space is looked up like the other views, so the layout must keep a view with this id or
   * bind throws.
   */
  @NonNull
  public final Space centerSpace;

  @NonNull
  public final TextView discountTip;

  /**
   * Typed to the project's PayWayGroup. The view under pay_layout must be of that type, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final PayWayGroup payLayout;

  @NonNull
  public final RecyclerView payList;

  @NonNull
  public final TextView rechargeHint;

  @NonNull
  public final TextView rechargeProtocol;

  /**
   * A ConstraintLayout nested inside the root; it is found by a search below the root, so it must
   * be a different view from the root.
   */
  @NonNull
  public final ConstraintLayout rlAward;

  @NonNull
  public final TextView vipTip;

  public ViewRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnChargeImmediately, @NonNull Space centerSpace,
      @NonNull TextView discountTip, @NonNull PayWayGroup payLayout,
      @NonNull RecyclerView payList, @NonNull TextView rechargeHint,
      @NonNull TextView rechargeProtocol, @NonNull ConstraintLayout rlAward,
      @NonNull TextView vipTip) {
    this.rootView = rootView;
    this.btnChargeImmediately = btnChargeImmediately;
    this.centerSpace = centerSpace;
    this.discountTip = discountTip;
    this.payLayout = payLayout;
    this.payList = payList;
    this.rechargeHint = rechargeHint;
    this.rechargeProtocol = rechargeProtocol;
    this.rlAward = rlAward;
    this.vipTip = vipTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflate time so the parent only supplies layout params; addView
    // does the attaching later, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRechargeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can name the missing view.
    int id;
    // Lookups stop at the first missing view, so the exception names only the earliest missing id
    // in this order. For example, if both discount_tip and vip_tip are missing, the message names
    // discount_tip.
    missingId: {
      id = R.id.btn_charge_immediately;
      MaterialButton btnChargeImmediately = ViewBindings.findChildViewById(rootView, id);
      if (btnChargeImmediately == null) {
        break missingId;
      }

      id = R.id.center_space;
      Space centerSpace = ViewBindings.findChildViewById(rootView, id);
      if (centerSpace == null) {
        break missingId;
      }

      id = R.id.discount_tip;
      TextView discountTip = ViewBindings.findChildViewById(rootView, id);
      if (discountTip == null) {
        break missingId;
      }

      id = R.id.pay_layout;
      PayWayGroup payLayout = ViewBindings.findChildViewById(rootView, id);
      if (payLayout == null) {
        break missingId;
      }

      id = R.id.pay_list;
      RecyclerView payList = ViewBindings.findChildViewById(rootView, id);
      if (payList == null) {
        break missingId;
      }

      id = R.id.recharge_hint;
      TextView rechargeHint = ViewBindings.findChildViewById(rootView, id);
      if (rechargeHint == null) {
        break missingId;
      }

      id = R.id.recharge_protocol;
      TextView rechargeProtocol = ViewBindings.findChildViewById(rootView, id);
      if (rechargeProtocol == null) {
        break missingId;
      }

      id = R.id.rl_award;
      ConstraintLayout rlAward = ViewBindings.findChildViewById(rootView, id);
      if (rlAward == null) {
        break missingId;
      }

      id = R.id.vip_tip;
      TextView vipTip = ViewBindings.findChildViewById(rootView, id);
      if (vipTip == null) {
        break missingId;
      }

      // The view passed to bind must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ViewRechargeBinding((ConstraintLayout) rootView, btnChargeImmediately, centerSpace,
          discountTip, payLayout, payList, rechargeHint, rechargeProtocol, rlAward, vipTip);
    }
    // id always holds the id of the lookup that came back null, because each lookup sets id before
    // it runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
