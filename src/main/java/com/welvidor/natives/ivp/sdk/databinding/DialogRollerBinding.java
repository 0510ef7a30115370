/*
 * Binds the six required children of the dialog_roller layout to final fields: two buttons, a
 * background image, two line views and a content text. inflate builds the view tree and passes the
 * root to bind. bind verifies each child before constructing the binding, and otherwise throws
 * naming the first absent one.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class DialogRollerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnDialogRollerCancel;

  @NonNull
  public final Button btnDialogRollerConfirm;

  @NonNull
  public final ImageView ivDialogRollerBg;

  /**
   * Both line fields are typed only as View, so anything beyond View methods needs a cast by the
   * caller.
   */
  @NonNull
  public final View lineDialogRollerHorizontal;

  @NonNull
  public final View lineDialogRollerVertical;

  @NonNull
  public final TextView tvDialogRollerContent;

  public DialogRollerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDialogRollerCancel, @NonNull Button btnDialogRollerConfirm,
      @NonNull ImageView ivDialogRollerBg, @NonNull View lineDialogRollerHorizontal,
      @NonNull View lineDialogRollerVertical, @NonNull TextView tvDialogRollerContent) {
    this.rootView = rootView;
    this.btnDialogRollerCancel = btnDialogRollerCancel;
    this.btnDialogRollerConfirm = btnDialogRollerConfirm;
    this.ivDialogRollerBg = ivDialogRollerBg;
    this.lineDialogRollerHorizontal = lineDialogRollerHorizontal;
    this.lineDialogRollerVertical = lineDialogRollerVertical;
    this.tvDialogRollerContent = tvDialogRollerContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRollerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back detached, with no parent to
    // build its layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRollerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. It is handled by the addView call below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_roller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRollerBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named.
    int id;
    // Breaking out of this block skips the return, so reaching the lines after it means a lookup
    // returned null.
    missingId: {
      id = R.id.btn_dialog_roller_cancel;
      // Example: with both buttons present but iv_dialog_roller_bg missing, the block exits at the
      // third check. id then equals that view's id, which the error names.
      Button btnDialogRollerCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogRollerCancel == null) {
        break missingId;
      }

      id = R.id.btn_dialog_roller_confirm;
      Button btnDialogRollerConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogRollerConfirm == null) {
        break missingId;
      }

      id = R.id.iv_dialog_roller_bg;
      ImageView ivDialogRollerBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogRollerBg == null) {
        break missingId;
      }

      id = R.id.line_dialog_roller_horizontal;
      View lineDialogRollerHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (lineDialogRollerHorizontal == null) {
        break missingId;
      }

      id = R.id.line_dialog_roller_vertical;
      View lineDialogRollerVertical = ViewBindings.findChildViewById(rootView, id);
      if (lineDialogRollerVertical == null) {
        break missingId;
      }

      id = R.id.tv_dialog_roller_content;
      TextView tvDialogRollerContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogRollerContent == null) {
        break missingId;
      }

      // Fails with ClassCastException if rootView is not a ConstraintLayout.
      return new DialogRollerBinding((ConstraintLayout) rootView, btnDialogRollerCancel,
          btnDialogRollerConfirm, ivDialogRollerBg, lineDialogRollerHorizontal,
          lineDialogRollerVertical, tvDialogRollerContent);
    }
    // Each break is preceded by assigning id, so at this point it names the view that was just
    // found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
