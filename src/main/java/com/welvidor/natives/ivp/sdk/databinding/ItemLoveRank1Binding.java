/*
 * Binds six child views of the item_love_rank_1 layout. Its root is the carbon ConstraintLayout
 * and its avatar is a WelnoVoView, where the other item bindings use an androidx ConstraintLayout
 * and a plain ImageView. inflate creates the layout and calls bind. bind finds each child by id in
 * a fixed order and throws, naming the first missing id, unless every view is present.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ConstraintLayout;

import com.welvidor.natives.ivp.sdk.R;
import com.welvidor.natives.ivp.specialeffect.WelnoVoView;

public final class ItemLoveRank1Binding implements ViewBinding {
  /**
   * The root is the carbon ConstraintLayout imported above, so the layout's root element must be
   * that class for the cast in bind to succeed.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemLoveMemberRich;

  /**
   * This field shares its name and id with other item bindings, but here it holds a WelnoVoView.
   */
  @NonNull
  public final WelnoVoView ivItemLoveRankAvatar;

  @NonNull
  public final TextView tvItemLoveMemberLevel;

  @NonNull
  public final TextView tvItemLoveRankName;

  @NonNull
  public final carbon.widget.TextView tvItemLoveRankPlace;

  @NonNull
  public final TextView tvItemLoveRankValue;

  /**
   * The views are stored as passed and nothing is checked; bind is the path that guarantees none
   * of them is null.
   */
  public ItemLoveRank1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemLoveMemberRich, @NonNull WelnoVoView ivItemLoveRankAvatar,
      @NonNull TextView tvItemLoveMemberLevel, @NonNull TextView tvItemLoveRankName,
      @NonNull carbon.widget.TextView tvItemLoveRankPlace, @NonNull TextView tvItemLoveRankValue) {
    this.rootView = rootView;
    this.ivItemLoveMemberRich = ivItemLoveMemberRich;
    this.ivItemLoveRankAvatar = ivItemLoveRankAvatar;
    this.tvItemLoveMemberLevel = tvItemLoveMemberLevel;
    this.tvItemLoveRankName = tvItemLoveRankName;
    this.tvItemLoveRankPlace = tvItemLoveRankPlace;
    this.tvItemLoveRankValue = tvItemLoveRankValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoveRank1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoveRank1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from the parent here; attaching is done below, and only with a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_love_rank_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoveRank1Binding bind(@NonNull View rootView) {
    int id;
    // id keeps the value of the failed lookup after a break, which the message below relies on.
    missingId: {
      id = R.id.iv_item_love_member_rich;
      ImageView ivItemLoveMemberRich = ViewBindings.findChildViewById(rootView, id);
      if (ivItemLoveMemberRich == null) {
        break missingId;
      }

      id = R.id.iv_item_love_rank_avatar;
      // The id iv_item_love_rank_avatar is shared with other item layouts, where it is a plain
      // ImageView. Here the layout must place an WelnoVoView at it, or the typed result
      // will not match.
      WelnoVoView ivItemLoveRankAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivItemLoveRankAvatar == null) {
        break missingId;
      }

      id = R.id.tv_item_love_member_level;
      TextView tvItemLoveMemberLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLoveMemberLevel == null) {
        break missingId;
      }

      id = R.id.tv_item_love_rank_name;
      TextView tvItemLoveRankName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLoveRankName == null) {
        break missingId;
      }

      // The tv_ place view must be a carbon TextView. A plain TextView under this id would fail
      // the inferred cast.
      id = R.id.tv_item_love_rank_place;
      carbon.widget.TextView tvItemLoveRankPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLoveRankPlace == null) {
        break missingId;
      }

      id = R.id.tv_item_love_rank_value;
      TextView tvItemLoveRankValue = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLoveRankValue == null) {
        break missingId;
      }

      // The cast targets the carbon ConstraintLayout, and an androidx root would throw
      // ClassCastException here.
      return new ItemLoveRank1Binding((ConstraintLayout) rootView, ivItemLoveMemberRich,
          ivItemLoveRankAvatar, tvItemLoveMemberLevel, tvItemLoveRankName, tvItemLoveRankPlace,
          tvItemLoveRankValue);
    }
    // Reached only when a lookup returned null. For example, a missing tv_item_love_rank_name
    // leaves id set to that value, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
