/*
 * Collects the views of the mobile-binding screen: two buttons, two ClearEditText inputs, a skip
 * text view and a toolbar under a LinearLayout root. Callers get it from inflate, which inflates
 * the layout and delegates to bind, or from bind on an existing view; bind checks the six ids one
 * after another and throws on the first missing one, so no field is ever null.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.ivp.common.widget.ClearEditText;

public final class ActivityBindMobileBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button bindMobileButton;

  @NonNull
  public final Button sendVerifyButton;

  @NonNull
  public final ClearEditText mobileNumberInput;

  @NonNull
  public final ClearEditText verificationInput;

  @NonNull
  public final TextView skipView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Arguments arrive under their layout id names and are stored under renamed fields, e.g.
   * etMobilenum becomes mobileNumberInput and skip becomes skipView.
   */
  public ActivityBindMobileBinding(@NonNull LinearLayout rootView, @NonNull Button btnBindMobile,
      @NonNull Button btnSendVerify, @NonNull ClearEditText etMobilenum,
      @NonNull ClearEditText etVerification, @NonNull TextView skip, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bindMobileButton = btnBindMobile;
    this.sendVerifyButton = btnSendVerify;
    this.mobileNumberInput = etMobilenum;
    this.verificationInput = etVerification;
    this.skipView = skip;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bind_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindMobileBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so its last value survives the break; if
    // btn_send_verify is absent, the lookups stop there and et_mobilenum and later ids are never
    // checked.
    int id;
    missingId: {
      id = R.id.btn_bind_mobile;
      Button btnBindMobile = ViewBindings.findChildViewById(rootView, id);
      if (btnBindMobile == null) {
        break missingId;
      }

      id = R.id.btn_send_verify;
      Button btnSendVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnSendVerify == null) {
        break missingId;
      }

      id = R.id.et_mobilenum;
      ClearEditText etMobilenum = ViewBindings.findChildViewById(rootView, id);
      if (etMobilenum == null) {
        break missingId;
      }

      id = R.id.et_verification;
      ClearEditText etVerification = ViewBindings.findChildViewById(rootView, id);
      if (etVerification == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityBindMobileBinding((LinearLayout) rootView, btnBindMobile, btnSendVerify,
          etMobilenum, etVerification, skip, toolbar);
    }
    // Reports the resource name of the missing id rather than the raw integer, so the
    // NullPointerException points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
