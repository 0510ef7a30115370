/*
 * Binds the item_roller_prize layout: inflate builds the tree, and bind finds its image view and
 * its StrokeTextView under a ConstraintLayout root, keeping them in final fields so callers can
 * set the prize picture and text without searching the tree again.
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

import com.welvidor.natives.ivp.common.widget.StrokeTextView;
import com.welvidor.natives.ivp.sdk.R;

public final class ItemRollerPrizeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemRollerPrize;

  @NonNull
  public final StrokeTextView tvItemRollerPrize;

  public ItemRollerPrizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemRollerPrize, @NonNull StrokeTextView tvItemRollerPrize) {
    this.rootView = rootView;
    this.ivItemRollerPrize = ivItemRollerPrize;
    this.tvItemRollerPrize = tvItemRollerPrize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRollerPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build LayoutParams from, so the layout root's
    // own layout attributes are ignored and the container that later adds it supplies the params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRollerPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_roller_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRollerPrizeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_item_roller_prize;
      ImageView ivItemRollerPrize = ViewBindings.findChildViewById(rootView, id);
      if (ivItemRollerPrize == null) {
        break missingId;
      }

      id = R.id.tv_item_roller_prize;
      // The variable is typed StrokeTextView, so a view with this id of another class fails here
      // with ClassCastException rather than taking the missing-view path.
      StrokeTextView tvItemRollerPrize = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRollerPrize == null) {
        break missingId;
      }

      return new ItemRollerPrizeBinding((ConstraintLayout) rootView, ivItemRollerPrize,
          tvItemRollerPrize);
    }
    // getResourceName turns the int id into a package:type/entry name, so the message names the
    // view rather than a number; it throws Resources.NotFoundException if the id is unknown to
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
