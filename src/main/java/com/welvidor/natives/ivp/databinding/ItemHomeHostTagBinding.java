/*
 * Binds the item_home_host_tag layout, whose root is a single carbon ImageView exposed both as
 * rootView and as liveCoverTag, so bind does no child lookups.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import carbon.widget.ImageView;

import com.welvidor.natives.ivp.R;

public final class ItemHomeHostTagBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  @NonNull
  public final ImageView liveCoverTag;

  public ItemHomeHostTagBinding(@NonNull ImageView rootView, @NonNull ImageView liveCoverTag) {
    this.rootView = rootView;
    this.liveCoverTag = liveCoverTag;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeHostTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeHostTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_host_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeHostTagBinding bind(@NonNull View rootView) {
    // Casting null does not throw in Java, so this check stops a binding with null fields from
    // being built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a carbon.widget.ImageView, including a plain android.widget.ImageView,
    // throws ClassCastException here.
    ImageView liveCoverTag = (ImageView) rootView;

    return new ItemHomeHostTagBinding((ImageView) rootView, liveCoverTag);
  }
}
