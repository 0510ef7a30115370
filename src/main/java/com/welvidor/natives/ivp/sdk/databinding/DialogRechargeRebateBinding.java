/*
 * Binds the views of the dialog_recharge_rebate layout to typed public fields. Either inflate
 * overload builds the view tree and passes its root to bind. bind finds seven required children by
 * id and hands them, with the root, to the constructor. A binding therefore exists only when every
 * child was found; otherwise bind throws and no object is made.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class DialogRechargeRebateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bgRechargeRebateButton;

  @NonNull
  public final View bgRechargeRebateItems;

  @NonNull
  public final TextView btnRechargeRebate;

  @NonNull
  public final ImageView ivRechargeRebateClose;

  @NonNull
  public final ImageView ivRechargeRebateHeader;

  @NonNull
  public final RecyclerView rvRechargeRebate;

  @NonNull
  public final TextView tvRechargeRebateHint;

  public DialogRechargeRebateBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgRechargeRebateButton, @NonNull View bgRechargeRebateItems,
      @NonNull TextView btnRechargeRebate, @NonNull ImageView ivRechargeRebateClose,
      @NonNull ImageView ivRechargeRebateHeader, @NonNull RecyclerView rvRechargeRebate,
      @NonNull TextView tvRechargeRebateHint) {
    this.rootView = rootView;
    this.bgRechargeRebateButton = bgRechargeRebateButton;
    this.bgRechargeRebateItems = bgRechargeRebateItems;
    this.btnRechargeRebate = btnRechargeRebate;
    this.ivRechargeRebateClose = ivRechargeRebateClose;
    this.ivRechargeRebateHeader = ivRechargeRebateHeader;
    this.rvRechargeRebate = rvRechargeRebate;
    this.tvRechargeRebateHint = tvRechargeRebateHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRechargeRebateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRechargeRebateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, since the inflater is told not to attach;
    // attaching is done just below instead. With attachToParent true the parent must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_recharge_rebate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRechargeRebateBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named.
    int id;
    // Each failed lookup breaks out of this block past the return, so the throw after it is
    // reached only with id holding the view that was missing.
    missingId: {
      id = R.id.bg_recharge_rebate_button;
      // Lookups run in a fixed order and stop at the first miss. If this view exists but
      // bg_recharge_rebate_items does not, id ends as that second id and only it is named, even if
      // later views are missing too.
      View bgRechargeRebateButton = ViewBindings.findChildViewById(rootView, id);
      if (bgRechargeRebateButton == null) {
        break missingId;
      }

      id = R.id.bg_recharge_rebate_items;
      View bgRechargeRebateItems = ViewBindings.findChildViewById(rootView, id);
      if (bgRechargeRebateItems == null) {
        break missingId;
      }

      id = R.id.btn_recharge_rebate;
      TextView btnRechargeRebate = ViewBindings.findChildViewById(rootView, id);
      if (btnRechargeRebate == null) {
        break missingId;
      }

      id = R.id.iv_recharge_rebate_close;
      ImageView ivRechargeRebateClose = ViewBindings.findChildViewById(rootView, id);
      if (ivRechargeRebateClose == null) {
        break missingId;
      }

      id = R.id.iv_recharge_rebate_header;
      ImageView ivRechargeRebateHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivRechargeRebateHeader == null) {
        break missingId;
      }

      id = R.id.rv_recharge_rebate;
      RecyclerView rvRechargeRebate = ViewBindings.findChildViewById(rootView, id);
      if (rvRechargeRebate == null) {
        break missingId;
      }

      id = R.id.tv_recharge_rebate_hint;
      TextView tvRechargeRebateHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeRebateHint == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout, as when bind is
      // handed a child view instead of the layout root.
      return new DialogRechargeRebateBinding((ConstraintLayout) rootView, bgRechargeRebateButton,
          bgRechargeRebateItems, btnRechargeRebate, ivRechargeRebateClose, ivRechargeRebateHeader,
          rvRechargeRebate, tvRechargeRebateHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
