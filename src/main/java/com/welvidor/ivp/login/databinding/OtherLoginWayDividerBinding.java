/*
 * Binds the other-login-way divider layout, a ConstraintLayout root containing the
 * quick_login_title LinearLayout. ViewLoginWayBinding.bind reuses bind on its divider_layout
 * child, so this binding also describes a piece nested inside the login-way view, not just a
 * standalone inflation.
 */
package com.welvidor.ivp.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.ivp.login.R;

public final class OtherLoginWayDividerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout quickLoginTitle;

  public OtherLoginWayDividerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout quickLoginTitle) {
    this.rootView = rootView;
    this.quickLoginTitle = quickLoginTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherLoginWayDividerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.quick_login_title;
      // findChildViewById searches below rootView, so the LinearLayout must be a descendant. A
      // null result sends control to the exception below, which names the id through
      // getResourceName.
      LinearLayout quickLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (quickLoginTitle == null) {
        break missingId;
      }

      return new OtherLoginWayDividerBinding((ConstraintLayout) rootView, quickLoginTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static OtherLoginWayDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherLoginWayDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the divider's own root because attaching is done separately, and attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.other_login_way_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
