/*
 * Binds the dialog_live_pk_result layout, a ConstraintLayout root with four ImageViews and one
 * TextView. Both inflate overloads route through bind, which resolves the five ids in order. bind
 * throws a NullPointerException naming the first missing id; otherwise it builds the binding with
 * the cast root.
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

public final class DialogLivePkResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDialogPkA;

  @NonNull
  public final ImageView ivDialogPkB;

  @NonNull
  public final ImageView ivDialogPkBg;

  @NonNull
  public final ImageView ivDialogPkClose;

  @NonNull
  public final TextView pkScore;

  /**
   * Four parameters share the ImageView type, so swapping ivDialogPkA and ivDialogPkB, or any
   * other pair of them, compiles and binds the wrong view.
   */
  public DialogLivePkResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDialogPkA, @NonNull ImageView ivDialogPkB,
      @NonNull ImageView ivDialogPkBg, @NonNull ImageView ivDialogPkClose,
      @NonNull TextView pkScore) {
    this.rootView = rootView;
    this.ivDialogPkA = ivDialogPkA;
    this.ivDialogPkB = ivDialogPkB;
    this.ivDialogPkBg = ivDialogPkBg;
    this.ivDialogPkClose = ivDialogPkClose;
    this.pkScore = pkScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLivePkResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLivePkResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_live_pk_result, parent, false);
    // Only here is parent dereferenced, so attachToParent true with a null parent throws a
    // NullPointerException. A root added here stays added if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLivePkResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.iv_dialog_pk_a;
      // ViewBindings.findChildViewById searches only below rootView, so the root itself is never
      // matched. A rootView that is not a ViewGroup finds nothing and fails on this first id.
      ImageView ivDialogPkA = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogPkA == null) {
        break missingId;
      }

      id = R.id.iv_dialog_pk_b;
      ImageView ivDialogPkB = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogPkB == null) {
        break missingId;
      }

      id = R.id.iv_dialog_pk_bg;
      ImageView ivDialogPkBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogPkBg == null) {
        break missingId;
      }

      id = R.id.iv_dialog_pk_close;
      ImageView ivDialogPkClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogPkClose == null) {
        break missingId;
      }

      id = R.id.pk_score;
      TextView pkScore = ViewBindings.findChildViewById(rootView, id);
      if (pkScore == null) {
        break missingId;
      }

      return new DialogLivePkResultBinding((ConstraintLayout) rootView, ivDialogPkA, ivDialogPkB,
          ivDialogPkBg, ivDialogPkClose, pkScore);
    }
    // getResourceName turns the failing id into its full package:type/entry form, for example a
    // name ending in id/iv_dialog_pk_b when the second lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
