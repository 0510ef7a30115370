/*
 * Holds direct references to the views of the dialog_delete_account_verify layout, so callers read
 * fields instead of repeating id lookups. Either inflate overload creates the view tree and hands
 * it to bind. bind looks up each required id in a fixed order and stops at the first one that is
 * absent. bind can also wrap a tree that was inflated elsewhere. The fields are final and set once
 * by the constructor, so a binding always refers to the single tree it was built from.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ImageView;

import com.welvidor.natives.ivp.R;

public final class DialogDeleteAccountVerifyBinding implements ViewBinding {
  /**
   * This is the same object that getRoot returns. bind casts the inflated root to this type, so
   * the layout's top element must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bindHint;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView dialogBg;

  @NonNull
  public final View horizontalDivider;

  /**
   * Unlike btnCancel and btnConfirm, which are android.widget.Button, this field is the carbon
   * widget type. If the view with id send_code is of another class, bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final carbon.widget.Button sendCode;

  @NonNull
  public final EditText verifyCode;

  @NonNull
  public final EditText verifyPhone;

  @NonNull
  public final TextView verifyTitle;

  @NonNull
  public final View verticalDivider;

  public DialogDeleteAccountVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bindHint, @NonNull Button btnCancel, @NonNull Button btnConfirm,
      @NonNull ImageView dialogBg, @NonNull View horizontalDivider,
      @NonNull carbon.widget.Button sendCode, @NonNull EditText verifyCode,
      @NonNull EditText verifyPhone, @NonNull TextView verifyTitle, @NonNull View verticalDivider) {
    this.rootView = rootView;
    this.bindHint = bindHint;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.dialogBg = dialogBg;
    this.horizontalDivider = horizontalDivider;
    this.sendCode = sendCode;
    this.verifyCode = verifyCode;
    this.verifyPhone = verifyPhone;
    this.verifyTitle = verifyTitle;
    this.verticalDivider = verticalDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteAccountVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent forced to false, so parent only supplies layout parameters, then
   * adds the root itself when asked. Passing true for attachToParent therefore needs a non-null
   * parent.
   */
  @NonNull
  public static DialogDeleteAccountVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_delete_account_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when every listed id resolves below rootView. Otherwise the named block
   * is left early and an exception names the id.
   */
  @NonNull
  public static DialogDeleteAccountVerifyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name below.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported. If both btn_cancel and
      // verify_code were absent, id still holds btn_cancel when the block is left, since the later
      // lookups never run.
      id = R.id.bind_hint;
      // findChildViewById searches rootView's descendants. A match whose class differs from the
      // local's type fails the assignment with a ClassCastException rather than yielding null.
      TextView bindHint = ViewBindings.findChildViewById(rootView, id);
      if (bindHint == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_bg;
      ImageView dialogBg = ViewBindings.findChildViewById(rootView, id);
      if (dialogBg == null) {
        break missingId;
      }

      id = R.id.horizontal_divider;
      View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = R.id.send_code;
      carbon.widget.Button sendCode = ViewBindings.findChildViewById(rootView, id);
      if (sendCode == null) {
        break missingId;
      }

      id = R.id.verify_code;
      EditText verifyCode = ViewBindings.findChildViewById(rootView, id);
      if (verifyCode == null) {
        break missingId;
      }

      id = R.id.verify_phone;
      EditText verifyPhone = ViewBindings.findChildViewById(rootView, id);
      if (verifyPhone == null) {
        break missingId;
      }

      id = R.id.verify_title;
      TextView verifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (verifyTitle == null) {
        break missingId;
      }

      id = R.id.vertical_divider;
      View verticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (verticalDivider == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null, which matches the @NonNull fields.
      return new DialogDeleteAccountVerifyBinding((ConstraintLayout) rootView, bindHint, btnCancel,
          btnConfirm, dialogBg, horizontalDivider, sendCode, verifyCode, verifyPhone, verifyTitle,
          verticalDivider);
    }
    // getResourceName turns the saved int into the full resource name, ending in id/ and the
    // entry, for example id/btn_confirm, so the message names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
