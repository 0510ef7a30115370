/*
 * Holds typed references to the ConstraintLayout root and the four required children of the
 * dialog_one_yuan_draw layout. The inflate overloads inflate that layout and pass its root to
 * bind. bind looks up each child by ID in order and throws with the resource name of the first one
 * it cannot find. The constructor runs only after all four are found.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ImageView;

import com.welvidor.natives.ivp.sdk.R;

public final class DialogOneYuanDrawBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared with the ImageView imported from carbon.widget, which is why the close image below
   * has to spell out android.widget.ImageView.
   */
  @NonNull
  public final ImageView bgOneYuanDrawBg;

  /**
   * Typed only as View, so callers get View methods such as click listeners and visibility
   * directly but need a cast for anything more specific.
   */
  @NonNull
  public final View btnOneYuanDrawBuy;

  @NonNull
  public final TextView countdown;

  @NonNull
  public final android.widget.ImageView ivOneYuanDrawClose;

  public DialogOneYuanDrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgOneYuanDrawBg, @NonNull View btnOneYuanDrawBuy,
      @NonNull TextView countdown, @NonNull android.widget.ImageView ivOneYuanDrawClose) {
    this.rootView = rootView;
    this.bgOneYuanDrawBg = bgOneYuanDrawBg;
    this.btnOneYuanDrawBuy = btnOneYuanDrawBuy;
    this.countdown = countdown;
    this.ivOneYuanDrawClose = ivOneYuanDrawClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOneYuanDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOneYuanDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; when attachToParent is true, parent must be
    // non-null for the addView call that follows.
    View root = inflater.inflate(R.layout.dialog_one_yuan_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOneYuanDrawBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    missingId: {
      id = R.id.bg_one_yuan_draw_bg;
      ImageView bgOneYuanDrawBg = ViewBindings.findChildViewById(rootView, id);
      if (bgOneYuanDrawBg == null) {
        break missingId;
      }

      id = R.id.btn_one_yuan_draw_buy;
      View btnOneYuanDrawBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnOneYuanDrawBuy == null) {
        break missingId;
      }

      id = R.id.countdown;
      TextView countdown = ViewBindings.findChildViewById(rootView, id);
      if (countdown == null) {
        break missingId;
      }

      id = R.id.iv_one_yuan_draw_close;
      android.widget.ImageView ivOneYuanDrawClose = ViewBindings.findChildViewById(rootView, id);
      if (ivOneYuanDrawClose == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is first checked here and throws ClassCastException for a
      // root of another type.
      return new DialogOneYuanDrawBinding((ConstraintLayout) rootView, bgOneYuanDrawBg,
          btnOneYuanDrawBuy, countdown, ivOneYuanDrawClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
