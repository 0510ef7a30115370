/*
 * Holds typed references to the buy button, background image and close image of the
 * dialog_one_yuan_package layout, under a ConstraintLayout root. Inflating goes through bind,
 * which finds the three children by ID in order and throws NullPointerException naming the first
 * missing one. The constructor is reached only once all three are present.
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

import com.welvidor.natives.ivp.sdk.R;

public final class DialogOneYuanPackageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as TextView, so the view with this ID must be a TextView or subclass; any other class
   * fails with ClassCastException in bind.
   */
  @NonNull
  public final TextView btnOneYuanBuy;

  @NonNull
  public final ImageView ivOneYuanBg;

  @NonNull
  public final ImageView ivOneYuanClose;

  public DialogOneYuanPackageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnOneYuanBuy,
      @NonNull ImageView ivOneYuanBg, @NonNull ImageView ivOneYuanClose) {
    this.rootView = rootView;
    this.btnOneYuanBuy = btnOneYuanBuy;
    this.ivOneYuanBg = ivOneYuanBg;
    this.ivOneYuanClose = ivOneYuanClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOneYuanPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOneYuanPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true, parent must be non-null because
    // addView is then called on it directly.
    View root = inflater.inflate(R.layout.dialog_one_yuan_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOneYuanPackageBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btn_one_yuan_buy;
      TextView btnOneYuanBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnOneYuanBuy == null) {
        break missingId;
      }

      id = R.id.iv_one_yuan_bg;
      ImageView ivOneYuanBg = ViewBindings.findChildViewById(rootView, id);
      if (ivOneYuanBg == null) {
        break missingId;
      }

      id = R.id.iv_one_yuan_close;
      ImageView ivOneYuanClose = ViewBindings.findChildViewById(rootView, id);
      if (ivOneYuanClose == null) {
        break missingId;
      }

      return new DialogOneYuanPackageBinding((ConstraintLayout) rootView, btnOneYuanBuy, ivOneYuanBg,
          ivOneYuanClose);
    }
    // Reached only via a break; id then holds the first ID whose lookup returned null, checked in
    // the order btn_one_yuan_buy, iv_one_yuan_bg, iv_one_yuan_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
