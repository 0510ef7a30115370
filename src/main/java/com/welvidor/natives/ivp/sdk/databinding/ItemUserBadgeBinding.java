/*
 * Binds the layout item_user_badge, a FrameLayout root with one ImageView. inflate builds the tree
 * and calls bind, which finds the image by id and throws NullPointerException with the id's
 * resource name when it is absent.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class ItemUserBadgeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivItemUserBadge;

  public ItemUserBadgeBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivItemUserBadge) {
    this.rootView = rootView;
    this.ivItemUserBadge = ivItemUserBadge;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and its layout_ attributes have no
    // container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_user_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserBadgeBinding bind(@NonNull View rootView) {
    // With a single child there is no labeled block; the lookup is checked and the exception
    // thrown in place.
    int id = R.id.iv_item_user_badge;
    ImageView ivItemUserBadge = ViewBindings.findChildViewById(rootView, id);
    if (ivItemUserBadge == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The FrameLayout cast throws ClassCastException when bind is given a root of another type.
    return new ItemUserBadgeBinding((FrameLayout) rootView, ivItemUserBadge);
  }
}
