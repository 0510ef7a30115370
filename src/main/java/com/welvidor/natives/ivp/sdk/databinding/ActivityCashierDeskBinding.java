/*
 * Binds a layout with amount texts and a background view, a confirm button, a custom pay-way group
 * and its title, all under a ConstraintLayout root. inflate creates a detached tree, optionally
 * attaches it, then bind resolves all six children by id. Any missing child makes bind throw,
 * naming the first absent id in lookup order, so a binding never holds a null field.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welvidor.natives.ivp.common.pay.PayWayGroup;
import com.welvidor.natives.ivp.sdk.R;

public final class ActivityCashierDeskBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  /**
   * Typed only as View, so callers get generic View methods and no widget-specific API.
   */
  @NonNull
  public final View amountBg;

  @NonNull
  public final TextView amountTitle;

  @NonNull
  public final MaterialButton confirm;

  /**
   * Comes from the pay package rather than the platform; bind assigns whatever view carries
   * pay_group to this type, so a view of another class under that id throws ClassCastException.
   */
  @NonNull
  public final PayWayGroup payGroup;

  @NonNull
  public final TextView payTitle;

  public ActivityCashierDeskBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amount,
      @NonNull View amountBg, @NonNull TextView amountTitle, @NonNull MaterialButton confirm,
      @NonNull PayWayGroup payGroup, @NonNull TextView payTitle) {
    this.rootView = rootView;
    this.amount = amount;
    this.amountBg = amountBg;
    this.amountTitle = amountTitle;
    this.confirm = confirm;
    this.payGroup = payGroup;
    this.payTitle = payTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCashierDeskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashierDeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this layout's root; parent, if given, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_cashier_desk, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashierDeskBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one jumps to the error below.
    int id;
    // Lookups run amount, amount_bg, amount_title, confirm, pay_group, pay_title and stop at the
    // first null; if confirm and pay_title are both missing, only confirm is reported.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.amount_bg;
      View amountBg = ViewBindings.findChildViewById(rootView, id);
      if (amountBg == null) {
        break missingId;
      }

      id = R.id.amount_title;
      TextView amountTitle = ViewBindings.findChildViewById(rootView, id);
      if (amountTitle == null) {
        break missingId;
      }

      id = R.id.confirm;
      MaterialButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.pay_group;
      PayWayGroup payGroup = ViewBindings.findChildViewById(rootView, id);
      if (payGroup == null) {
        break missingId;
      }

      id = R.id.pay_title;
      TextView payTitle = ViewBindings.findChildViewById(rootView, id);
      if (payTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivityCashierDeskBinding((ConstraintLayout) rootView, amount, amountBg,
          amountTitle, confirm, payGroup, payTitle);
    }
    // The message carries the full resource name of the id that was being looked up when the break
    // happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
