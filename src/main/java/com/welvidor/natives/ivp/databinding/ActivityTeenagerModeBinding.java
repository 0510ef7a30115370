/*
 * Binds the teenager-mode layout's eleven child views to typed final fields so callers can reach
 * them without repeated lookups. Either inflate overload builds the view tree and hands it to
 * bind. bind looks up every child in a fixed order, then either returns a binding that holds them
 * and the ConstraintLayout root, or throws a NullPointerException naming the first view it could
 * not find. An instance keeps no state beyond these references, each set once in the constructor.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.Button;
import carbon.widget.ImageView;

import com.welvidor.natives.ivp.R;

public final class ActivityTeenagerModeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnTeenagerModeExit;

  @NonNull
  public final Button btnTeenagerModeSwitcher;

  @NonNull
  public final ImageView ivTeenagerModeDot1;

  @NonNull
  public final ImageView ivTeenagerModeDot2;

  @NonNull
  public final ImageView ivTeenagerModeDot3;

  /**
   * Unlike the three dot views, which are carbon.widget.ImageView, this field is the platform
   * android.widget.ImageView. bind assigns each lookup to its field's type, so if the layout uses
   * a different class for this view, bind throws ClassCastException.
   */
  @NonNull
  public final android.widget.ImageView ivTeenagerModeStatus;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTeenagerModeStatus;

  @NonNull
  public final TextView tvTeenagerModeTip1;

  @NonNull
  public final TextView tvTeenagerModeTip2;

  @NonNull
  public final TextView tvTeenagerModeTip3;

  /**
   * Stores the references exactly as given and does no lookups or null checks; bind is the path
   * that guarantees each one is non-null.
   */
  public ActivityTeenagerModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnTeenagerModeExit, @NonNull Button btnTeenagerModeSwitcher,
      @NonNull ImageView ivTeenagerModeDot1, @NonNull ImageView ivTeenagerModeDot2,
      @NonNull ImageView ivTeenagerModeDot3, @NonNull android.widget.ImageView ivTeenagerModeStatus,
      @NonNull Toolbar toolbar, @NonNull TextView tvTeenagerModeStatus,
      @NonNull TextView tvTeenagerModeTip1, @NonNull TextView tvTeenagerModeTip2,
      @NonNull TextView tvTeenagerModeTip3) {
    this.rootView = rootView;
    this.btnTeenagerModeExit = btnTeenagerModeExit;
    this.btnTeenagerModeSwitcher = btnTeenagerModeSwitcher;
    this.ivTeenagerModeDot1 = ivTeenagerModeDot1;
    this.ivTeenagerModeDot2 = ivTeenagerModeDot2;
    this.ivTeenagerModeDot3 = ivTeenagerModeDot3;
    this.ivTeenagerModeStatus = ivTeenagerModeStatus;
    this.toolbar = toolbar;
    this.tvTeenagerModeStatus = tvTeenagerModeStatus;
    this.tvTeenagerModeTip1 = tvTeenagerModeTip1;
    this.tvTeenagerModeTip2 = tvTeenagerModeTip2;
    this.tvTeenagerModeTip3 = tvTeenagerModeTip3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout the constructor received, which is the view a caller
    // installs as the screen's content.
    return rootView;
  }

  @NonNull
  public static ActivityTeenagerModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the inflated root gets no LayoutParams from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeenagerModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, so the parent only supplies
    // LayoutParams. The explicit addView below does any attaching, so passing true for
    // attachToParent with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_teenager_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a lookup fails, the root is already attached when the
    // exception propagates.
    return bind(root);
  }

  @NonNull
  public static ActivityTeenagerModeBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first missing one is reported by its resource name.
    int id;
    // Each step stores its resource id in id before the lookup, and a null result breaks out of
    // this labeled block. The code after the block therefore sees the id of the first missing
    // view. For example, if both iv_teenager_mode_dot2 and toolbar are absent, dot2 is checked
    // first, so it is the one named and toolbar is never looked up.
    missingId: {
      id = R.id.btn_teenager_mode_exit;
      Button btnTeenagerModeExit = ViewBindings.findChildViewById(rootView, id);
      if (btnTeenagerModeExit == null) {
        break missingId;
      }

      id = R.id.btn_teenager_mode_switcher;
      Button btnTeenagerModeSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (btnTeenagerModeSwitcher == null) {
        break missingId;
      }

      id = R.id.iv_teenager_mode_dot1;
      ImageView ivTeenagerModeDot1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTeenagerModeDot1 == null) {
        break missingId;
      }

      id = R.id.iv_teenager_mode_dot2;
      ImageView ivTeenagerModeDot2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTeenagerModeDot2 == null) {
        break missingId;
      }

      id = R.id.iv_teenager_mode_dot3;
      ImageView ivTeenagerModeDot3 = ViewBindings.findChildViewById(rootView, id);
      if (ivTeenagerModeDot3 == null) {
        break missingId;
      }

      id = R.id.iv_teenager_mode_status;
      android.widget.ImageView ivTeenagerModeStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivTeenagerModeStatus == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_teenager_mode_status;
      TextView tvTeenagerModeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTeenagerModeStatus == null) {
        break missingId;
      }

      id = R.id.tv_teenager_mode_tip1;
      TextView tvTeenagerModeTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTeenagerModeTip1 == null) {
        break missingId;
      }

      id = R.id.tv_teenager_mode_tip2;
      TextView tvTeenagerModeTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTeenagerModeTip2 == null) {
        break missingId;
      }

      id = R.id.tv_teenager_mode_tip3;
      TextView tvTeenagerModeTip3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTeenagerModeTip3 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The cast requires rootView itself to be a
      // ConstraintLayout; any other root class throws ClassCastException here.
      return new ActivityTeenagerModeBinding((ConstraintLayout) rootView, btnTeenagerModeExit,
          btnTeenagerModeSwitcher, ivTeenagerModeDot1, ivTeenagerModeDot2, ivTeenagerModeDot3,
          ivTeenagerModeStatus, toolbar, tvTeenagerModeStatus, tvTeenagerModeTip1,
          tvTeenagerModeTip2, tvTeenagerModeTip3);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/name
    // form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
