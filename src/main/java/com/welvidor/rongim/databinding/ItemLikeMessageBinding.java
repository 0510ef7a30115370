/*
 * Gives typed access to the views of the like message item. Both inflate overloads build the tree
 * from R.layout.item_like_message and pass its root to bind. bind finds six child views by id in a
 * fixed order and builds the binding only if all are present. The first view not found ends the
 * lookups with a NullPointerException that names its resource.
 */
package com.welvidor.rongim.databinding;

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

import com.welvidor.rongim.R;

public final class ItemLikeMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  /**
   * Typed only as View, so the lookup accepts any view class under this id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ImageView richLevel;

  @NonNull
  public final TextView time;

  @NonNull
  public final ImageView vipLevel;

  /**
   * Assigns the views unchecked; bind is the path that guarantees they are non-null.
   */
  public ItemLikeMessageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull View divider, @NonNull TextView nickname, @NonNull ImageView richLevel,
      @NonNull TextView time, @NonNull ImageView vipLevel) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.divider = divider;
    this.nickname = nickname;
    this.richLevel = richLevel;
    this.time = time;
    this.vipLevel = vipLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLikeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLikeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below; attachToParent true needs a non-null parent, or addView
    // fails.
    View root = inflater.inflate(R.layout.item_like_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLikeMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id beforehand, so a break reports the view that was not found; for example,
    // an absent time view leaves id at R.id.time after avatar, divider, nickname and richLevel are
    // found.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.rich_level;
      ImageView richLevel = ViewBindings.findChildViewById(rootView, id);
      if (richLevel == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.vip_level;
      ImageView vipLevel = ViewBindings.findChildViewById(rootView, id);
      if (vipLevel == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed.
      return new ItemLikeMessageBinding((ConstraintLayout) rootView, avatar, divider, nickname,
          richLevel, time, vipLevel);
    }
    // Turns the id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
