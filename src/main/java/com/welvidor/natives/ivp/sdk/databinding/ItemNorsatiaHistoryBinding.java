/*
 * Gives typed access to the views of the item_norsatia_history layout. Both inflate overloads
 * inflate the layout and pass its root to bind. bind finds the avatar and lucky image views by id
 * and builds the holder from them and the root. A view already inflated from this layout can go
 * straight to bind.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

/**
 * Holds the views of R.layout.item_norsatia_history, looked up once by bind.
 */
public final class ItemNorsatiaHistoryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNorsatiaHistoryAvatar;

  @NonNull
  public final ImageView ivNorsatiaHistoryLucky;

  public ItemNorsatiaHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivNorsatiaHistoryAvatar, @NonNull ImageView ivNorsatiaHistoryLucky) {
    this.rootView = rootView;
    this.ivNorsatiaHistoryAvatar = ivNorsatiaHistoryAvatar;
    this.ivNorsatiaHistoryLucky = ivNorsatiaHistoryLucky;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNorsatiaHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout parameters from, so the layout_
    // attributes on the root in XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNorsatiaHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attachToParent is true, because inflating with attach
    // set returns the parent rather than the layout root, and bind needs the root. Attaching is
    // done by hand below instead.
    View root = inflater.inflate(R.layout.item_norsatia_history, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNorsatiaHistoryBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_norsatia_history_avatar;
      ImageView ivNorsatiaHistoryAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivNorsatiaHistoryAvatar == null) {
        break missingId;
      }

      id = R.id.iv_norsatia_history_lucky;
      ImageView ivNorsatiaHistoryLucky = ViewBindings.findChildViewById(rootView, id);
      if (ivNorsatiaHistoryLucky == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a root that is not a RelativeLayout
      // raises ClassCastException instead of the missing-view exception.
      return new ItemNorsatiaHistoryBinding((RelativeLayout) rootView, ivNorsatiaHistoryAvatar,
          ivNorsatiaHistoryLucky);
    }
    // getResourceName gives the name in package:type/entry form, so the message ends with, for
    // example, id/iv_norsatia_history_lucky.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
