/*
 * Binds the login fragment layout to typed fields: two buttons, a frame container, a login-way
 * view, two images, a protocol view and the root container. inflate builds the tree and passes its
 * root to bind. bind resolves seven children by id, takes the container straight from the root,
 * and then constructs the binding. If any required child is absent, it throws an exception naming
 * the first missing id.
 */
package com.welvidor.ivp.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welvidor.ivp.login.R;
import com.welvidor.ivp.login.widget.LoginWayView;
import com.welvidor.ivp.login.widget.ProtocolView;

/**
 * Eight fields besides rootView, but containerLayout and rootView refer to the same object, so
 * only seven distinct children are held.
 */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton phoneLoginButton;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LoginWayView loginWayView;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView moreLoginIcon;

  @NonNull
  public final ProtocolView protocolLoginView;

  /**
   * Not a child view: bind fills this from the root itself, so it needs no id lookup.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final MaterialButton switchServerButton;

  public FragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton phoneLoginButton, @NonNull FrameLayout fragmentContainer,
      @NonNull LoginWayView loginWayView, @NonNull ImageView logoImage,
      @NonNull ImageView moreLoginIcon, @NonNull ProtocolView protocolLoginView,
      @NonNull ConstraintLayout containerLayout, @NonNull MaterialButton switchServerButton) {
    this.rootView = rootView;
    this.phoneLoginButton = phoneLoginButton;
    this.fragmentContainer = fragmentContainer;
    this.loginWayView = loginWayView;
    this.logoImage = logoImage;
    this.moreLoginIcon = moreLoginIcon;
    this.protocolLoginView = protocolLoginView;
    this.containerLayout = containerLayout;
    this.switchServerButton = switchServerButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets a given parent supply layout params while keeping
    // the returned root the layout's own. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one leaves its id for the error.
    int id;
    // Example: if btn_phone_login and fl_container are found but login_way_view is not, id is
    // R.id.login_way_view at the break and the message names it. Order matters: only the first gap
    // is reported.
    missingId: {
      id = R.id.btn_phone_login;
      MaterialButton phoneLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (phoneLoginButton == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.login_way_view;
      LoginWayView loginWayView = ViewBindings.findChildViewById(rootView, id);
      if (loginWayView == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.more_login_icon;
      ImageView moreLoginIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreLoginIcon == null) {
        break missingId;
      }

      id = R.id.protocol_login;
      ProtocolView protocolLoginView = ViewBindings.findChildViewById(rootView, id);
      if (protocolLoginView == null) {
        break missingId;
      }

      // This is the root cast directly, so it can never be missing. id still holds
      // R.id.protocol_login here, but the next step overwrites it before any break can read it.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.switch_server;
      MaterialButton switchServerButton = ViewBindings.findChildViewById(rootView, id);
      if (switchServerButton == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so both cast sites need an androidx
      // ConstraintLayout root.
      return new FragmentLoginBinding((ConstraintLayout) rootView, phoneLoginButton,
          fragmentContainer, loginWayView, logoImage, moreLoginIcon, protocolLoginView,
          containerLayout, switchServerButton);
    }
    // Reached only through a break; getResourceName turns the failing id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
