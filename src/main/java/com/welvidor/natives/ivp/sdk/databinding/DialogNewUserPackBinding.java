package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

/**
 * Handles to dialog_new_user_pack.
 */
public final class DialogNewUserPackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivOneYuanDrawClose;

  @NonNull
  public final ConstraintLayout packLayout;

  @NonNull
  public final ImageView ivPack;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvClaim;

  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final ProgressBar progressBar;

  public DialogNewUserPackBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivOneYuanDrawClose, @NonNull ConstraintLayout packLayout, @NonNull ImageView ivPack, @NonNull TextView tvCountdown, @NonNull TextView tvBuy, @NonNull TextView tvClaim, @NonNull ConstraintLayout loadingLayout, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.ivOneYuanDrawClose = ivOneYuanDrawClose;
    this.packLayout = packLayout;
    this.ivPack = ivPack;
    this.tvCountdown = tvCountdown;
    this.tvBuy = tvBuy;
    this.tvClaim = tvClaim;
    this.loadingLayout = loadingLayout;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewUserPackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewUserPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_new_user_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewUserPackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_one_yuan_draw_close;
      ImageView ivOneYuanDrawClose = ViewBindings.findChildViewById(rootView, id);
      if (ivOneYuanDrawClose == null) {
        break missingId;
      }

      id = R.id.pack_layout;
      ConstraintLayout packLayout = ViewBindings.findChildViewById(rootView, id);
      if (packLayout == null) {
        break missingId;
      }

      id = R.id.iv_pack;
      ImageView ivPack = ViewBindings.findChildViewById(rootView, id);
      if (ivPack == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_claim;
      TextView tvClaim = ViewBindings.findChildViewById(rootView, id);
      if (tvClaim == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      ConstraintLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new DialogNewUserPackBinding((LinearLayout) rootView, ivOneYuanDrawClose, packLayout, ivPack, tvCountdown, tvBuy, tvClaim, loadingLayout, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
