/*
 * Binds the item_norsatia_tag layout to a holder of its amount and role image views. inflate
 * creates the layout and forwards its root to bind. bind resolves both ids and fails with an
 * exception naming the first one it cannot find.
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
 * Holds the two image views of R.layout.item_norsatia_tag, found beneath the root passed to bind.
 */
public final class ItemNorsatiaTagBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItemNorsatiaTagAmount;

  @NonNull
  public final ImageView ivItemNorsatiaTagRole;

  public ItemNorsatiaTagBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivItemNorsatiaTagAmount, @NonNull ImageView ivItemNorsatiaTagRole) {
    this.rootView = rootView;
    this.ivItemNorsatiaTagAmount = ivItemNorsatiaTagAmount;
    this.ivItemNorsatiaTagRole = ivItemNorsatiaTagRole;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The return type is narrower than the View declared by ViewBinding, so callers get the
    // RelativeLayout without a cast.
    return rootView;
  }

  @NonNull
  public static ItemNorsatiaTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNorsatiaTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done separately so that bind
    // receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.item_norsatia_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNorsatiaTagBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Amount is looked up before role, so if both are missing only the amount id is reported.
      id = R.id.iv_item_norsatia_tag_amount;
      ImageView ivItemNorsatiaTagAmount = ViewBindings.findChildViewById(rootView, id);
      if (ivItemNorsatiaTagAmount == null) {
        break missingId;
      }

      id = R.id.iv_item_norsatia_tag_role;
      ImageView ivItemNorsatiaTagRole = ViewBindings.findChildViewById(rootView, id);
      if (ivItemNorsatiaTagRole == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both children are found. A root of any other
      // class fails here with ClassCastException.
      return new ItemNorsatiaTagBinding((RelativeLayout) rootView, ivItemNorsatiaTagAmount,
          ivItemNorsatiaTagRole);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
