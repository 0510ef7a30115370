/*
 * Holds typed references to the icon, point icon and name text of item_live_game. Either inflate
 * overload builds that layout and passes its root to bind. bind resolves the three ids in order
 * and throws a NullPointerException naming the first one that is absent. The single-argument
 * inflate yields a detached root for the caller to attach later.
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

public final class ItemLiveGameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView pointIcon;

  @NonNull
  public final TextView nameText;

  public ItemLiveGameBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconView,
      @NonNull ImageView pointIcon, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.pointIcon = pointIcon;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach set to false, so it only supplies layout params. Adding to
    // parent happens below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_live_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveGameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Icon, point and name are searched in that order. With iv_item_live_game_point missing, id
    // holds it at the break and tv_item_live_game_name is never looked up.
    missingId: {
      id = R.id.iv_item_live_game_icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.iv_item_live_game_point;
      ImageView pointIcon = ViewBindings.findChildViewById(rootView, id);
      if (pointIcon == null) {
        break missingId;
      }

      id = R.id.tv_item_live_game_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not an androidx ConstraintLayout.
      return new ItemLiveGameBinding((ConstraintLayout) rootView, iconView, pointIcon, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
