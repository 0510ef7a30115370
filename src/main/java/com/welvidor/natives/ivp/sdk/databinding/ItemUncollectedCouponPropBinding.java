/*
 * Binds the layout item_uncollected_coupon_prop: a ConstraintLayout root with a MaterialButton, a
 * StrokeTextView and an ImageView. Both inflate overloads end in bind. bind looks up the children
 * in that order and returns a binding only when all three exist; otherwise it throws
 * NullPointerException naming the first id not found.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welvidor.natives.ivp.common.widget.StrokeTextView;
import com.welvidor.natives.ivp.sdk.R;

public final class ItemUncollectedCouponPropBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The view with this id must be a MaterialButton or a subclass of it, or the typed assignment in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final MaterialButton collectProp;

  @NonNull
  public final StrokeTextView propAmount;

  @NonNull
  public final ImageView propIcon;

  public ItemUncollectedCouponPropBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton collectProp, @NonNull StrokeTextView propAmount,
      @NonNull ImageView propIcon) {
    this.rootView = rootView;
    this.collectProp = collectProp;
    this.propAmount = propAmount;
    this.propIcon = propIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUncollectedCouponPropBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the caller to add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUncollectedCouponPropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root can get layout params of the parent's type; the view stays
    // detached unless attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_uncollected_coupon_prop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUncollectedCouponPropBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // If both the amount and the icon are missing, the break after prop_amount leaves id at that
    // value, so only prop_amount is reported.
    missingId: {
      id = R.id.collect_prop;
      MaterialButton collectProp = ViewBindings.findChildViewById(rootView, id);
      if (collectProp == null) {
        break missingId;
      }

      id = R.id.prop_amount;
      StrokeTextView propAmount = ViewBindings.findChildViewById(rootView, id);
      if (propAmount == null) {
        break missingId;
      }

      id = R.id.prop_icon;
      ImageView propIcon = ViewBindings.findChildViewById(rootView, id);
      if (propIcon == null) {
        break missingId;
      }

      return new ItemUncollectedCouponPropBinding((ConstraintLayout) rootView, collectProp,
          propAmount, propIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
