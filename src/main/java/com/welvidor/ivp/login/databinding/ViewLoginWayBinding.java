/*
 * Binds the login-way layout, the middle level of a nested chain. LayoutLoginProtocolBinding.bind
 * calls bind here on its view_login_way child, and bind in turn hands its divider_layout child to
 * OtherLoginWayDividerBinding.bind. The result exposes the divider binding plus five TextViews and
 * one ImageView as final fields. A missing view anywhere in this subtree throws out of the whole
 * chain, so an outer binding is never built around a partial one.
 */
package com.welvidor.ivp.login.databinding;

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

import com.welvidor.ivp.login.R;

public final class ViewLoginWayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final OtherLoginWayDividerBinding dividerLayout;

  @NonNull
  public final TextView ivLoginAccount;

  @NonNull
  public final TextView ivLoginPhone;

  @NonNull
  public final TextView ivLoginQq;

  @NonNull
  public final TextView ivLoginWx;

  @NonNull
  public final TextView otherPhoneLogin;

  @NonNull
  public final ImageView ivSwitch;

  public ViewLoginWayBinding(@NonNull ConstraintLayout rootView,
      @NonNull OtherLoginWayDividerBinding dividerLayout, @NonNull TextView ivLoginAccount,
      @NonNull TextView ivLoginPhone, @NonNull TextView ivLoginQq, @NonNull TextView ivLoginWx,
      @NonNull TextView otherPhoneLogin, @NonNull ImageView ivSwitch) {
    this.rootView = rootView;
    this.dividerLayout = dividerLayout;
    this.ivLoginAccount = ivLoginAccount;
    this.ivLoginPhone = ivLoginPhone;
    this.ivLoginQq = ivLoginQq;
    this.ivLoginWx = ivLoginWx;
    this.otherPhoneLogin = otherPhoneLogin;
    this.ivSwitch = ivSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoginWayBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id that was not found
    int id;
    missingId: {
      id = R.id.divider_layout;
      View dividerLayout = ViewBindings.findChildViewById(rootView, id);
      if (dividerLayout == null) {
        break missingId;
      }
      // The divider is bound before the remaining lookups, so a missing child inside the divider
      // throws from OtherLoginWayDividerBinding with its own id, even if later views here are also
      // missing.
      OtherLoginWayDividerBinding binding_dividerLayout = OtherLoginWayDividerBinding.bind(dividerLayout);

      // Lookups follow a fixed order, so if iv_login_phone and iv_switch were both absent, the
      // exception names iv_login_phone.
      id = R.id.iv_login_account;
      TextView ivLoginAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginAccount == null) {
        break missingId;
      }

      id = R.id.iv_login_phone;
      TextView ivLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginPhone == null) {
        break missingId;
      }

      id = R.id.iv_login_qq;
      TextView ivLoginQq = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginQq == null) {
        break missingId;
      }

      id = R.id.iv_login_wx;
      TextView ivLoginWx = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginWx == null) {
        break missingId;
      }

      id = R.id.other_phone_login;
      TextView otherPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (otherPhoneLogin == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      // The cast makes bind require a ConstraintLayout root, so a view_login_way child of another
      // type throws ClassCastException here.
      return new ViewLoginWayBinding((ConstraintLayout) rootView, binding_dividerLayout,
          ivLoginAccount, ivLoginPhone, ivLoginQq, ivLoginWx, otherPhoneLogin, ivSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewLoginWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoginWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view this layout's root so bind can search it, and addView then
    // attaches it when asked.
    View root = inflater.inflate(R.layout.view_login_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
