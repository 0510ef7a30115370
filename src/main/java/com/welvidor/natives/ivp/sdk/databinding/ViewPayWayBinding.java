/*
 * Binds a payment-option row, a ConstraintLayout holding an icon, a name, two discount labels and
 * a check box, to typed fields. inflate creates the root unattached, optionally adds it to the
 * parent, and passes it to bind. bind finds each child by id in order and throws a
 * NullPointerException naming the first missing id. payWayRoot is not a lookup but the root
 * itself, so the binding holds seven fields from five lookups.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class ViewPayWayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView payDiscount;

  @NonNull
  public final ImageView payIcon;

  @NonNull
  public final TextView payName;

  @NonNull
  public final CheckBox payWayCheckBox;

  /**
   * Same object as rootView, assigned by casting the root in bind.
   */
  @NonNull
  public final ConstraintLayout payWayRoot;

  /**
   * A separate required label from payDiscount; a layout missing either one fails to bind.
   */
  @NonNull
  public final TextView zfbDiscount;

  public ViewPayWayBinding(@NonNull ConstraintLayout rootView, @NonNull TextView payDiscount,
      @NonNull ImageView payIcon, @NonNull TextView payName, @NonNull CheckBox payWayCheckBox,
      @NonNull ConstraintLayout payWayRoot, @NonNull TextView zfbDiscount) {
    this.rootView = rootView;
    this.payDiscount = payDiscount;
    this.payIcon = payIcon;
    this.payName = payName;
    this.payWayCheckBox = payWayCheckBox;
    this.payWayRoot = payWayRoot;
    this.zfbDiscount = zfbDiscount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPayWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ViewPayWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_pay_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order of checks is discount, icon, name, check box, then zfb discount; the first failure
   * decides the reported id.
   */
  @NonNull
  public static ViewPayWayBinding bind(@NonNull View rootView) {
    // On a failed lookup, id still holds the missing view's id.
    int id;
    missingId: {
      id = R.id.pay_discount;
      TextView payDiscount = ViewBindings.findChildViewById(rootView, id);
      if (payDiscount == null) {
        break missingId;
      }

      id = R.id.pay_icon;
      ImageView payIcon = ViewBindings.findChildViewById(rootView, id);
      if (payIcon == null) {
        break missingId;
      }

      id = R.id.pay_name;
      TextView payName = ViewBindings.findChildViewById(rootView, id);
      if (payName == null) {
        break missingId;
      }

      id = R.id.pay_way_checkBox;
      CheckBox payWayCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (payWayCheckBox == null) {
        break missingId;
      }

      // No lookup here, so id keeps the check box id; a root that is not a ConstraintLayout fails
      // with ClassCastException rather than the missing-view message.
      ConstraintLayout payWayRoot = (ConstraintLayout) rootView;

      id = R.id.zfb_discount;
      TextView zfbDiscount = ViewBindings.findChildViewById(rootView, id);
      if (zfbDiscount == null) {
        break missingId;
      }

      // Reached only when all five lookups found their views.
      return new ViewPayWayBinding((ConstraintLayout) rootView, payDiscount, payIcon, payName,
          payWayCheckBox, payWayRoot, zfbDiscount);
    }
    // Resolves the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
