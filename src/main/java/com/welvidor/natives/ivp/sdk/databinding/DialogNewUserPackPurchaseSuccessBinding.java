package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

/**
 * Handles to dialog_new_user_pack_purchase_success.
 */
public final class DialogNewUserPackPurchaseSuccessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnOneYuanSuccess;

  @NonNull
  public final ImageView ivOneYuanSuccessClose;

  public DialogNewUserPackPurchaseSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnOneYuanSuccess, @NonNull ImageView ivOneYuanSuccessClose) {
    this.rootView = rootView;
    this.btnOneYuanSuccess = btnOneYuanSuccess;
    this.ivOneYuanSuccessClose = ivOneYuanSuccessClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewUserPackPurchaseSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewUserPackPurchaseSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_new_user_pack_purchase_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewUserPackPurchaseSuccessBinding bind(@NonNull View rootView) {
    // The children are checked in this order; id keeps the one that was missing.
    int id;
    missingId: {
      id = R.id.btn_one_yuan_success;
      Button btnOneYuanSuccess = ViewBindings.findChildViewById(rootView, id);
      if (btnOneYuanSuccess == null) {
        break missingId;
      }

      id = R.id.iv_one_yuan_success_close;
      ImageView ivOneYuanSuccessClose = ViewBindings.findChildViewById(rootView, id);
      if (ivOneYuanSuccessClose == null) {
        break missingId;
      }

      return new DialogNewUserPackPurchaseSuccessBinding((LinearLayout) rootView, btnOneYuanSuccess,
          ivOneYuanSuccessClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
