/*
 * Binds the empty-state layout: an icon and a description text inside a ConstraintLayout root.
 * bind looks up the icon, then the text, and throws with the name of the first one it cannot find.
 * inflate creates the tree from R.layout.layout_empty and delegates to bind.
 */
package com.welvidor.natives.ivp.sdk.databinding;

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

import com.welvidor.natives.ivp.sdk.R;

public final class LayoutEmptyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView emptyIcon;

  /**
   * Same object as root, because bind passes the cast root view for both fields, so
   * binding.emptyRoot == binding.root always holds.
   */
  @NonNull
  public final ConstraintLayout emptyRoot;

  @NonNull
  public final TextView emptyDesc;

  public LayoutEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivEmptyIcon,
      @NonNull ConstraintLayout rootEmpty, @NonNull TextView tvEmptyDesc) {
    this.root = rootView;
    this.emptyIcon = ivEmptyIcon;
    this.emptyRoot = rootEmpty;
    this.emptyDesc = tvEmptyDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_empty_icon;
      ImageView ivEmptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyIcon == null) {
        break missingId;
      }

      // Taken from the root instead of looked up by id. This step can't raise a missing-view
      // error, only a ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout rootEmpty = (ConstraintLayout) rootView;

      // id is reassigned before the text lookup, so a missing text reports R.id.tv_empty_desc and
      // not the icon's id.
      id = R.id.tv_empty_desc;
      TextView tvEmptyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyDesc == null) {
        break missingId;
      }

      return new LayoutEmptyBinding((ConstraintLayout) rootView, ivEmptyIcon, rootEmpty,
          tvEmptyDesc);
    }
    // With the icon missing, the message names iv_empty_icon; with only the text missing, it names
    // tv_empty_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
