/*
 * Binds the teenager password screen: two carbon buttons, a toolbar, a hint TextView and a
 * VerificationCodeInput. inflate builds the tree and hands it to bind. bind finds the five
 * children in a fixed order and wraps them with the ConstraintLayout root, or throws a
 * NullPointerException naming the first child not found.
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

import com.welvidor.ivp.login.widget.VerificationCodeInput;
import com.welvidor.natives.ivp.R;

public final class ActivityTeenagerPwdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnExitApp;

  @NonNull
  public final Button btnTeenagerPwdReset;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTeenagerPwdHint;

  /**
   * The layout view with id vci_teenager_pwd must be a VerificationCodeInput or a subclass;
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final VerificationCodeInput vciTeenagerPwd;

  /**
   * Keeps the references exactly as given and performs no checks of its own.
   */
  public ActivityTeenagerPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnExitApp, @NonNull Button btnTeenagerPwdReset, @NonNull Toolbar toolbar,
      @NonNull TextView tvTeenagerPwdHint, @NonNull VerificationCodeInput vciTeenagerPwd) {
    this.rootView = rootView;
    this.btnExitApp = btnExitApp;
    this.btnTeenagerPwdReset = btnTeenagerPwdReset;
    this.toolbar = toolbar;
    this.tvTeenagerPwdHint = tvTeenagerPwdHint;
    this.vciTeenagerPwd = vciTeenagerPwd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeenagerPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeenagerPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies LayoutParams here; addView below does the attaching and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_teenager_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeenagerPwdBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first missing one is reported by its resource name.
    int id;
    // id is updated before each lookup, so after a break it identifies the missing view. For
    // example, if btn_teenager_pwd_reset is absent, the message names it, and toolbar and the
    // later views are never looked up.
    missingId: {
      id = R.id.btn_exit_app;
      Button btnExitApp = ViewBindings.findChildViewById(rootView, id);
      if (btnExitApp == null) {
        break missingId;
      }

      id = R.id.btn_teenager_pwd_reset;
      Button btnTeenagerPwdReset = ViewBindings.findChildViewById(rootView, id);
      if (btnTeenagerPwdReset == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_teenager_pwd_hint;
      TextView tvTeenagerPwdHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTeenagerPwdHint == null) {
        break missingId;
      }

      id = R.id.vci_teenager_pwd;
      VerificationCodeInput vciTeenagerPwd = ViewBindings.findChildViewById(rootView, id);
      if (vciTeenagerPwd == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root must itself be a ConstraintLayout or
      // this cast throws ClassCastException.
      return new ActivityTeenagerPwdBinding((ConstraintLayout) rootView, btnExitApp,
          btnTeenagerPwdReset, toolbar, tvTeenagerPwdHint, vciTeenagerPwd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
