package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

  public DialogNewUserPackBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivOneYuanDrawClose) {
    this.rootView = rootView;
    this.ivOneYuanDrawClose = ivOneYuanDrawClose;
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
    int id = R.id.iv_one_yuan_draw_close;
    ImageView ivOneYuanDrawClose = ViewBindings.findChildViewById(rootView, id);
    if (ivOneYuanDrawClose == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new DialogNewUserPackBinding((LinearLayout) rootView, ivOneYuanDrawClose);
  }
}
