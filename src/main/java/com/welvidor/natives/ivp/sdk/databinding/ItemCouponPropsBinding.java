/*
 * Binds the item_coupon_props layout, whose root is a lone ImageView serving as both root and
 * propsIcon, so bind does no child lookup.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvidor.natives.ivp.sdk.R;

public final class ItemCouponPropsBinding implements ViewBinding {
  @NonNull
  public final ImageView root;

  /**
   * Holds the same object as root.
   */
  @NonNull
  public final ImageView propsIcon;

  public ItemCouponPropsBinding(@NonNull ImageView root, @NonNull ImageView propsIcon) {
    this.root = root;
    this.propsIcon = propsIcon;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return root;
  }

  @NonNull
  public static ItemCouponPropsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponPropsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps the returned view as the ImageView root, and a true flag needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_coupon_props, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponPropsBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass both casts and produce a binding whose fields are
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView throws ClassCastException here.
    ImageView propsIcon = (ImageView) rootView;

    return new ItemCouponPropsBinding((ImageView) rootView, propsIcon);
  }
}
