/*
 * Wraps the views of R.layout.dialog_fly_msg in typed final fields so callers reach them without
 * repeated lookups. Either inflate overload builds the layout and hands its root to bind. bind can
 * also be called on a root inflated elsewhere. bind resolves eight child ids in a fixed order and
 * constructs the object only once every one is found, so a built binding holds no null view.
 * Otherwise it throws, naming the first id in that order that could not be resolved.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class DialogFlyMsgBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final CheckBox dontShowAgainCheckBox;

  @NonNull
  public final ImageView flyBackground;

  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final TextView msgHintText;

  @NonNull
  public final TextView msgContentText;

  /**
   * Parameters keep the layout's id-based names while fields use descriptive ones, and each is
   * stored in the matching field below; for example dlgCancelBtn, found under R.id.dlg_cancel_btn,
   * becomes cancelButton.
   */
  public DialogFlyMsgBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dlgCancelBtn,
      @NonNull TextView dlgOkBtn, @NonNull CheckBox dontShowAgainCkb,
      @NonNull ImageView ivFlyBg, @NonNull View lineFly,
      @NonNull LinearLayout llFlyButtons, @NonNull TextView msgContentHint,
      @NonNull TextView msgContentTv) {
    this.rootView = rootView;
    this.cancelButton = dlgCancelBtn;
    this.okButton = dlgOkBtn;
    this.dontShowAgainCheckBox = dontShowAgainCkb;
    this.flyBackground = ivFlyBg;
    this.lineView = lineFly;
    this.buttonsLayout = llFlyButtons;
    this.msgHintText = msgContentHint;
    this.msgContentText = msgContentTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFlyMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not added to any view
    // tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFlyMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater would otherwise
    // return the parent rather than the layout root, and bind would then search the wrong view;
    // the parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.dialog_fly_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFlyMsgBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.dlg_cancel_btn;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // nothing matches, which triggers the break.
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.dlg_ok_btn;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.dont_show_again_ckb;
      CheckBox dontShowAgainCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (dontShowAgainCheckBox == null) {
        break missingId;
      }

      id = R.id.iv_fly_bg;
      ImageView flyBackground = ViewBindings.findChildViewById(rootView, id);
      if (flyBackground == null) {
        break missingId;
      }

      id = R.id.line_fly;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.ll_fly_buttons;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.msg_content_hint;
      TextView msgHintText = ViewBindings.findChildViewById(rootView, id);
      if (msgHintText == null) {
        break missingId;
      }

      id = R.id.msg_content_tv;
      TextView msgContentText = ViewBindings.findChildViewById(rootView, id);
      if (msgContentText == null) {
        break missingId;
      }

      // The cast expects the layout's top element to be a ConstraintLayout; a root of any other
      // type makes it throw ClassCastException.
      return new DialogFlyMsgBinding((ConstraintLayout) rootView, cancelButton, okButton,
          dontShowAgainCheckBox, flyBackground, lineView, buttonsLayout, msgHintText, msgContentText
          );
    }
    // getResourceName turns the integer id into its full package:type/entry name, so an absent ok
    // button yields a message ending in id/dlg_ok_btn rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
