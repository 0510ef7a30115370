/*
 * Binds an inflated layout_recharge_input tree to typed references: a LinearLayout root, a Button,
 * an EditText, a plain View and two carbon library widgets. inflate delegates to bind, which
 * resolves the children in a fixed order, takes one reference from the root itself, and throws
 * with the resource name of the first id it cannot find. Only a tree in which every lookup
 * succeeds yields an instance.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ConstraintLayout;
import carbon.widget.ImageView;

import com.welvidor.natives.ivp.sdk.R;

public final class LayoutRechargeInputBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button confirmButton;

  /**
   * The ImageView and ConstraintLayout in this class come from the carbon library, not the Android
   * framework or androidx, so the views with ids edit_bg and recharge_input_bg must be of those
   * classes.
   */
  @NonNull
  public final ImageView editBackground;

  @NonNull
  public final EditText rechargeEdit;

  @NonNull
  public final ConstraintLayout rechargeInputBackground;

  @NonNull
  public final LinearLayout rechargeInputRoot;

  /**
   * Only found as a plain View, so any view class under touch_view is accepted.
   */
  @NonNull
  public final View touchView;

  public LayoutRechargeInputBinding(@NonNull LinearLayout rootView,
      @NonNull Button confirmButton, @NonNull ImageView editBackground,
      @NonNull EditText rechargeEdit, @NonNull ConstraintLayout rechargeInputBackground,
      @NonNull LinearLayout rechargeInputRoot, @NonNull View touchView) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.editBackground = editBackground;
    this.rechargeEdit = rechargeEdit;
    this.rechargeInputBackground = rechargeInputBackground;
    this.rechargeInputRoot = rechargeInputRoot;
    this.touchView = touchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRechargeInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRechargeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching is done by the addView below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_recharge_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRechargeInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.confirm;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.edit_bg;
      ImageView editBackground = ViewBindings.findChildViewById(rootView, id);
      if (editBackground == null) {
        break missingId;
      }

      id = R.id.recharge_edit;
      EditText rechargeEdit = ViewBindings.findChildViewById(rootView, id);
      if (rechargeEdit == null) {
        break missingId;
      }

      id = R.id.recharge_input_bg;
      ConstraintLayout rechargeInputBackground = ViewBindings.findChildViewById(rootView, id);
      if (rechargeInputBackground == null) {
        break missingId;
      }

      // Same object as rootView. The cast runs between lookups, so a non-LinearLayout root throws
      // a ClassCastException here only after the first four children were found.
      LinearLayout rechargeInputRoot = (LinearLayout) rootView;

      // Last lookup; if it fails, id holds touch_view and the message names it.
      id = R.id.touch_view;
      View touchView = ViewBindings.findChildViewById(rootView, id);
      if (touchView == null) {
        break missingId;
      }

      return new LayoutRechargeInputBinding((LinearLayout) rootView, confirmButton, editBackground,
          rechargeEdit, rechargeInputBackground, rechargeInputRoot, touchView);
    }
    // The name comes from the id of the failed lookup, for example one ending in id/recharge_edit
    // when the EditText is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
