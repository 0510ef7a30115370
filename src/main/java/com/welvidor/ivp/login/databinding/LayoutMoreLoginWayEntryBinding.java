/*
 * Binds the more-login-way entry layout, a ConstraintLayout root with a single required ImageView.
 * bind finds the icon and wraps both views, while inflate builds the tree from its layout resource
 * and then calls bind, optionally adding the root to a parent first.
 */
package com.welvidor.ivp.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.ivp.login.R;

public final class LayoutMoreLoginWayEntryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView moreLoginIcon;

  public LayoutMoreLoginWayEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView moreLoginIcon) {
    this.rootView = rootView;
    this.moreLoginIcon = moreLoginIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMoreLoginWayEntryBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the error path below is reached just when more_login_icon is absent
    // under rootView, and its message carries that resource name.
    missingId: {
      id = R.id.more_login_icon;
      ImageView moreLoginIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreLoginIcon == null) {
        break missingId;
      }

      // Casting requires rootView to be a ConstraintLayout, and any other root type throws
      // ClassCastException here.
      return new LayoutMoreLoginWayEntryBinding((ConstraintLayout) rootView, moreLoginIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutMoreLoginWayEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMoreLoginWayEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_more_login_way_entry, parent, false);
    // A true attachToParent with a null parent fails here, so callers that pass no parent must
    // pass false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
