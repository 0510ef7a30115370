/*
 * Holds typed references to the root and six child views of one dialog layout: a MaterialButton,
 * three ImageViews, a plain View and a TextView. inflate builds the tree and hands it to bind.
 * bind looks up each child in a set order, throws on the first id it cannot find, and otherwise
 * builds the immutable holder.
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

import com.google.android.material.button.MaterialButton;
import com.welvidor.natives.ivp.sdk.R;

public final class DialogFirstRechargeSuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialButton btnFirstRechargeSuccess;

  @NonNull
  public final ImageView ivFirstRechargeSuccessBg;

  @NonNull
  public final ImageView ivFirstRechargeSuccessClose;

  @NonNull
  public final ImageView ivFirstRechargeSuccessGifts;

  /**
   * Declared as plain View, so any widget class under this id passes the typed lookup in bind.
   */
  @NonNull
  public final View lineFirstRechargeSuccess;

  @NonNull
  public final TextView tvFirstRechargeSuccessHint;

  /**
   * Assigns all seven references directly; a caller building this outside bind has to guarantee
   * that none is null.
   */
  public DialogFirstRechargeSuccessBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialButton btnFirstRechargeSuccess, @NonNull ImageView ivFirstRechargeSuccessBg,
      @NonNull ImageView ivFirstRechargeSuccessClose,
      @NonNull ImageView ivFirstRechargeSuccessGifts, @NonNull View lineFirstRechargeSuccess,
      @NonNull TextView tvFirstRechargeSuccessHint) {
    this.root = root;
    this.btnFirstRechargeSuccess = btnFirstRechargeSuccess;
    this.ivFirstRechargeSuccessBg = ivFirstRechargeSuccessBg;
    this.ivFirstRechargeSuccessClose = ivFirstRechargeSuccessClose;
    this.ivFirstRechargeSuccessGifts = ivFirstRechargeSuccessGifts;
    this.lineFirstRechargeSuccess = lineFirstRechargeSuccess;
    this.tvFirstRechargeSuccessHint = tvFirstRechargeSuccessHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogFirstRechargeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the inflated root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirstRechargeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the layout root, not the parent, comes back for
    // bind.
    View root = inflater.inflate(R.layout.dialog_first_recharge_success, parent, false);
    // Attaches by hand only when asked, which then requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirstRechargeSuccessBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so that its last value survives a break and names the
    // missing view.
    int id;
    missingId: {
      id = R.id.btn_first_recharge_success;
      // A view with this id that is not a MaterialButton makes this typed assignment throw
      // ClassCastException before the null check runs.
      MaterialButton btnFirstRechargeSuccess = ViewBindings.findChildViewById(rootView, id);
      if (btnFirstRechargeSuccess == null) {
        break missingId;
      }

      id = R.id.iv_first_recharge_success_bg;
      ImageView ivFirstRechargeSuccessBg = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstRechargeSuccessBg == null) {
        break missingId;
      }

      id = R.id.iv_first_recharge_success_close;
      ImageView ivFirstRechargeSuccessClose = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstRechargeSuccessClose == null) {
        break missingId;
      }

      // Example: if the button, the background and the close image are found but
      // iv_first_recharge_success_gifts is not, id holds that value, the line and hint lookups
      // never run, and the message names it.
      id = R.id.iv_first_recharge_success_gifts;
      ImageView ivFirstRechargeSuccessGifts = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstRechargeSuccessGifts == null) {
        break missingId;
      }

      id = R.id.line_first_recharge_success;
      View lineFirstRechargeSuccess = ViewBindings.findChildViewById(rootView, id);
      if (lineFirstRechargeSuccess == null) {
        break missingId;
      }

      id = R.id.tv_first_recharge_success_hint;
      TextView tvFirstRechargeSuccessHint = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstRechargeSuccessHint == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast of the root throws ClassCastException
      // unless it is a ConstraintLayout.
      return new DialogFirstRechargeSuccessBinding((ConstraintLayout) rootView,
          btnFirstRechargeSuccess, ivFirstRechargeSuccessBg, ivFirstRechargeSuccessClose,
          ivFirstRechargeSuccessGifts, lineFirstRechargeSuccess, tvFirstRechargeSuccessHint);
    }
    // Looks up the resource name of the id that failed, giving the package, type and entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers of bind and inflate receive either a complete
    // binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
