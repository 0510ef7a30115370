/*
 * Binds item_first_recharge_header: an androidx ConstraintLayout root with two ImageViews, a
 * TextView and a StrokeTextView from the common widget package. bind looks up prize_bg,
 * prize_image, prize_name and prize_num in that order. It builds the binding only when all four
 * are found; otherwise it throws with the resource name of the failed id.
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

import com.welvidor.natives.ivp.common.widget.StrokeTextView;
import com.welvidor.natives.ivp.sdk.R;

public final class ItemFirstRechargeHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Bound from id prize_bg; prizeImage, bound from prize_image, is a separate ImageView.
   */
  @NonNull
  public final ImageView prizeBg;

  @NonNull
  public final ImageView prizeImage;

  @NonNull
  public final TextView prizeName;

  /**
   * Typed as StrokeTextView, so the view under prize_num must be that class, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final StrokeTextView prizeNum;

  public ItemFirstRechargeHeaderBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView prizeBg, @NonNull ImageView prizeImage, @NonNull TextView prizeName,
      @NonNull StrokeTextView prizeNum) {
    this.root = root;
    this.prizeBg = prizeBg;
    this.prizeImage = prizeImage;
    this.prizeName = prizeName;
    this.prizeNum = prizeNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemFirstRechargeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFirstRechargeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root, and a true flag needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.item_first_recharge_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFirstRechargeHeaderBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the error names the first one missing.
    int id;
    // Example: if prize_name is missing, the break leaves id at R.id.prize_name, so prize_num is
    // not searched and the message ends with prize_name's resource name.
    missingId: {
      id = R.id.prize_bg;
      ImageView prizeBg = ViewBindings.findChildViewById(rootView, id);
      if (prizeBg == null) {
        break missingId;
      }

      id = R.id.prize_image;
      ImageView prizeImage = ViewBindings.findChildViewById(rootView, id);
      if (prizeImage == null) {
        break missingId;
      }

      id = R.id.prize_name;
      TextView prizeName = ViewBindings.findChildViewById(rootView, id);
      if (prizeName == null) {
        break missingId;
      }

      id = R.id.prize_num;
      // The generic lookup takes StrokeTextView as its result type from this declaration, so the
      // cast to that class happens on assignment.
      StrokeTextView prizeNum = ViewBindings.findChildViewById(rootView, id);
      if (prizeNum == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not an androidx ConstraintLayout.
      return new ItemFirstRechargeHeaderBinding((ConstraintLayout) rootView, prizeBg, prizeImage,
          prizeName, prizeNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
