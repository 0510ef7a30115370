/*
 * Binds one recharge list item: a ConstraintLayout root with a guideline, two image views and
 * several text views. The two image fields use different classes: the background uses the imported
 * carbon ImageView and the gold icon the platform ImageView. Callers go through inflate, which
 * hands the root to bind. bind resolves nine children in order and takes the root item container
 * by a direct cast. The constructor runs only when every lookup succeeds, so no field is ever
 * null.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ImageView;

import com.welvidor.natives.ivp.sdk.R;

public final class ViewRechargeItemBinding implements ViewBinding {
  /**
   * Same object as rootRechargeItem, since bind casts the one root view for both.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView etItemRecharge;

  @NonNull
  public final Guideline guideline;

  /**
   * ImageView here is the imported carbon class. The view under item_recharge_bg must be that
   * type, or bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView itemRechargeBg;

  /**
   * Fully qualified because the simple name ImageView already refers to the carbon class in this
   * file.
   */
  @NonNull
  public final android.widget.ImageView itemRechargeGoldIcon;

  @NonNull
  public final TextView itemRechargeGoldUnit;

  @NonNull
  public final TextView originalPrice;

  /**
   * Not found by a search: bind casts the root itself, so this field duplicates rootView.
   */
  @NonNull
  public final ConstraintLayout rootRechargeItem;

  @NonNull
  public final TextView tvItemRechargeAmount;

  @NonNull
  public final TextView tvItemRechargeGoldNum;

  @NonNull
  public final TextView tvItemRechargeUnit;

  public ViewRechargeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView etItemRecharge, @NonNull Guideline guideline,
      @NonNull ImageView itemRechargeBg,
      @NonNull android.widget.ImageView itemRechargeGoldIcon,
      @NonNull TextView itemRechargeGoldUnit, @NonNull TextView originalPrice,
      @NonNull ConstraintLayout rootRechargeItem, @NonNull TextView tvItemRechargeAmount,
      @NonNull TextView tvItemRechargeGoldNum, @NonNull TextView tvItemRechargeUnit) {
    this.rootView = rootView;
    this.etItemRecharge = etItemRecharge;
    this.guideline = guideline;
    this.itemRechargeBg = itemRechargeBg;
    this.itemRechargeGoldIcon = itemRechargeGoldIcon;
    this.itemRechargeGoldUnit = itemRechargeGoldUnit;
    this.originalPrice = originalPrice;
    this.rootRechargeItem = rootRechargeItem;
    this.tvItemRechargeAmount = tvItemRechargeAmount;
    this.tvItemRechargeGoldNum = tvItemRechargeGoldNum;
    this.tvItemRechargeUnit = tvItemRechargeUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRechargeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRechargeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off so the parent only supplies layout params; attaching is a separate
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_recharge_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRechargeItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can name the missing view.
    int id;
    // Any lookup that comes back null breaks here with id set to that lookup's id, and the throw
    // names it. For example, a layout without tv_item_recharge_unit passes every earlier check and
    // fails on the last one.
    missingId: {
      id = R.id.et_item_recharge;
      TextView etItemRecharge = ViewBindings.findChildViewById(rootView, id);
      if (etItemRecharge == null) {
        break missingId;
      }

      id = R.id.guideline;
      // A Guideline is looked up like any other view, so it is required even though it only
      // positions other views.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.item_recharge_bg;
      ImageView itemRechargeBg = ViewBindings.findChildViewById(rootView, id);
      if (itemRechargeBg == null) {
        break missingId;
      }

      id = R.id.item_recharge_gold_icon;
      android.widget.ImageView itemRechargeGoldIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemRechargeGoldIcon == null) {
        break missingId;
      }

      id = R.id.item_recharge_gold_unit;
      TextView itemRechargeGoldUnit = ViewBindings.findChildViewById(rootView, id);
      if (itemRechargeGoldUnit == null) {
        break missingId;
      }

      id = R.id.original_price;
      TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      // This cast takes no id and cannot break out of the block. id still holds original_price's
      // id at this point, but the next lookup overwrites it. A root that is not a ConstraintLayout
      // throws ClassCastException here rather than the missing-view error.
      ConstraintLayout rootRechargeItem = (ConstraintLayout) rootView;

      id = R.id.tv_item_recharge_amount;
      TextView tvItemRechargeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRechargeAmount == null) {
        break missingId;
      }

      id = R.id.tv_item_recharge_gold_num;
      TextView tvItemRechargeGoldNum = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRechargeGoldNum == null) {
        break missingId;
      }

      id = R.id.tv_item_recharge_unit;
      TextView tvItemRechargeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRechargeUnit == null) {
        break missingId;
      }

      // The root is cast again for rootView, so it and rootRechargeItem hold one view.
      return new ViewRechargeItemBinding((ConstraintLayout) rootView, etItemRecharge, guideline,
          itemRechargeBg, itemRechargeGoldIcon, itemRechargeGoldUnit, originalPrice,
          rootRechargeItem, tvItemRechargeAmount, tvItemRechargeGoldNum, tvItemRechargeUnit);
    }
    // Runs only after a break; getResourceName expands the failing id into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
