/*
 * Gives typed access to the views of the ivp_common_activity_set_password layout: two EditTexts
 * with their RelativeLayout rows and tip TextViews, a button and a toolbar. inflate expands the
 * layout and calls bind, which resolves all eight children by id in a fixed order and stops at the
 * first missing one. Unlike layouts whose root doubles as a named field, the RelativeLayout root
 * is kept only in root.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;

public final class IvpCommonActivitySetPasswordBinding implements ViewBinding {
  /**
   * The top-level view returned by getRoot; no other field refers to it.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText etAcknewpsw;

  @NonNull
  public final EditText etNewpsw;

  @NonNull
  public final RelativeLayout rlAcknewpsw;

  @NonNull
  public final RelativeLayout rlNewpsw;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAcknewPswTip;

  @NonNull
  public final TextView tvNewPswTip;

  public IvpCommonActivitySetPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnOk, @NonNull EditText etAcknewpsw, @NonNull EditText etNewpsw,
      @NonNull RelativeLayout rlAcknewpsw, @NonNull RelativeLayout rlNewpsw,
      @NonNull Toolbar toolbar, @NonNull TextView tvAcknewPswTip, @NonNull TextView tvNewPswTip) {
    this.root = rootView;
    this.btnOk = btnOk;
    this.etAcknewpsw = etAcknewpsw;
    this.etNewpsw = etNewpsw;
    this.rlAcknewpsw = rlAcknewpsw;
    this.rlNewpsw = rlNewpsw;
    this.toolbar = toolbar;
    this.tvAcknewPswTip = tvAcknewPswTip;
    this.tvNewPswTip = tvNewPswTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static IvpCommonActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvpCommonActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the password layout's root and
    // not the parent.
    View root = inflater.inflate(R.layout.ivp_common_activity_set_password, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvpCommonActivitySetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, so after a break id names the child that was not found.
    missingId: {
      id = R.id.btn_ok;
      // The first null in this chain ends the search, so only the earliest missing view appears in
      // the error.
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.et_acknewpsw;
      EditText etAcknewpsw = ViewBindings.findChildViewById(rootView, id);
      if (etAcknewpsw == null) {
        break missingId;
      }

      id = R.id.et_newpsw;
      EditText etNewpsw = ViewBindings.findChildViewById(rootView, id);
      if (etNewpsw == null) {
        break missingId;
      }

      id = R.id.rl_acknewpsw;
      RelativeLayout rlAcknewpsw = ViewBindings.findChildViewById(rootView, id);
      if (rlAcknewpsw == null) {
        break missingId;
      }

      id = R.id.rl_newpsw;
      RelativeLayout rlNewpsw = ViewBindings.findChildViewById(rootView, id);
      if (rlNewpsw == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_acknewPswTip;
      TextView tvAcknewPswTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAcknewPswTip == null) {
        break missingId;
      }

      id = R.id.tv_newPswTip;
      TextView tvNewPswTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPswTip == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded, so a non-RelativeLayout root
      // throws ClassCastException only when all eight children exist.
      return new IvpCommonActivitySetPasswordBinding((RelativeLayout) rootView, btnOk, etAcknewpsw,
          etNewpsw, rlAcknewpsw, rlNewpsw, toolbar, tvAcknewPswTip, tvNewPswTip);
    }
    // Converts the failed id into its package:type/entry resource name, for example one ending in
    // id/et_newpsw, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
