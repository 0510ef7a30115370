/*
 * Binds the item_recharge_payway layout, giving typed access to its ConstraintLayout root, an
 * ImageView and a TextView. inflate builds the views and always ends in bind. bind resolves the
 * two children by id in a fixed order, icon first and text second, and fails fast on the first one
 * missing. Callers either get both views or an exception; a partly filled holder is never
 * returned.
 */
package com.welvidor.natives.ivp.databinding;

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

import com.welvidor.natives.ivp.R;

public final class ItemRechargePaywayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivItemRechargePayway;

  @NonNull
  public final TextView tvItemRechargePayway;

  public ItemRechargePaywayBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView ivItemRechargePayway, @NonNull TextView tvItemRechargePayway) {
    this.root = root;
    this.ivItemRechargePayway = ivItemRechargePayway;
    this.tvItemRechargePayway = tvItemRechargePayway;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemRechargePaywayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargePaywayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view is not attached here, so root is the layout's own root rather than parent.
    // When attachToParent is true it is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recharge_payway, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargePaywayBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // A null from a lookup jumps past the return to the error path, carrying the id of that lookup
    // in id.
    missingId: {
      id = R.id.iv_item_recharge_payway;
      ImageView ivItemRechargePayway = ViewBindings.findChildViewById(rootView, id);
      if (ivItemRechargePayway == null) {
        break missingId;
      }

      id = R.id.tv_item_recharge_payway;
      TextView tvItemRechargePayway = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRechargePayway == null) {
        break missingId;
      }

      // The root itself is not looked up by id; it is the view passed in, cast to
      // ConstraintLayout, and a different root type throws ClassCastException.
      return new ItemRechargePaywayBinding((ConstraintLayout) rootView, ivItemRechargePayway,
          tvItemRechargePayway);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the layout id, such as one ending in id/tv_item_recharge_payway.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
