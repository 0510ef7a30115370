/*
 * Binds the layout item_userinfo_desc_badge, a ConstraintLayout root with one ImageView. Both
 * inflate overloads end in bind, which looks up the image by id and either wraps it with the root
 * or throws NullPointerException naming the id.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class ItemUserinfoDescBadgeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivUserBadge;

  public ItemUserinfoDescBadgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivUserBadge) {
    this.rootView = rootView;
    this.ivUserBadge = ivUserBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserinfoDescBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserinfoDescBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the layout params type for the root even when attachToParent is false.
    // Attaching is then done by addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_userinfo_desc_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserinfoDescBadgeBinding bind(@NonNull View rootView) {
    int id = R.id.iv_user_badge;
    // Searches the children of rootView, not rootView itself, so the image's id must sit on a
    // descendant.
    ImageView ivUserBadge = ViewBindings.findChildViewById(rootView, id);
    if (ivUserBadge == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The ConstraintLayout cast throws ClassCastException when the given root has another type.
    return new ItemUserinfoDescBadgeBinding((ConstraintLayout) rootView, ivUserBadge);
  }
}
