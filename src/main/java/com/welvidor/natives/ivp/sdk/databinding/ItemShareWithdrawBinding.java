/*
 * Binds the item_share_withdraw layout, whose root ConstraintLayout also serves as a named
 * container field, plus an image and two text views found by ID. inflate expands the layout and
 * calls bind, which throws a NullPointerException naming the first ID it fails to find.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class ItemShareWithdrawBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The same object as rootView once bind has built the binding; the constructor itself does not
   * enforce this.
   */
  @NonNull
  public final ConstraintLayout clItemShareWithdraw;

  @NonNull
  public final ImageView ivItemShareWithdraw;

  @NonNull
  public final TextView tvItemShareWithdrawAmount;

  @NonNull
  public final TextView tvItemShareWithdrawUnit;

  public ItemShareWithdrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemShareWithdraw, @NonNull ImageView ivItemShareWithdraw,
      @NonNull TextView tvItemShareWithdrawAmount, @NonNull TextView tvItemShareWithdrawUnit) {
    this.rootView = rootView;
    this.clItemShareWithdraw = clItemShareWithdraw;
    this.ivItemShareWithdraw = ivItemShareWithdraw;
    this.tvItemShareWithdrawAmount = tvItemShareWithdrawAmount;
    this.tvItemShareWithdrawUnit = tvItemShareWithdrawUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_share_withdraw, parent, false);
    // attachToParent set to true with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareWithdrawBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout is itself the cl_item_share_withdraw container.
      ConstraintLayout clItemShareWithdraw = (ConstraintLayout) rootView;

      // Lookups proceed in the order image, amount, unit. If both the amount and unit views were
      // missing, the error would name only tv_item_share_withdraw_amount, because the block exits
      // at the first failure.
      id = R.id.iv_item_share_withdraw;
      ImageView ivItemShareWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (ivItemShareWithdraw == null) {
        break missingId;
      }

      id = R.id.tv_item_share_withdraw_amount;
      TextView tvItemShareWithdrawAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemShareWithdrawAmount == null) {
        break missingId;
      }

      id = R.id.tv_item_share_withdraw_unit;
      TextView tvItemShareWithdrawUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvItemShareWithdrawUnit == null) {
        break missingId;
      }

      // rootView is in effect passed twice: once as the root and once as clItemShareWithdraw.
      return new ItemShareWithdrawBinding((ConstraintLayout) rootView, clItemShareWithdraw,
          ivItemShareWithdraw, tvItemShareWithdrawAmount, tvItemShareWithdrawUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
