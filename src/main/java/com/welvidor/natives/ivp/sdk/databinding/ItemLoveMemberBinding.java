/*
 * Binds the eight child views of the item_love_member layout to final fields under a
 * ConstraintLayout root. inflate creates the layout and passes it to bind; bind can also be called
 * on an existing view, for example one being reused in a list. bind resolves every child by id in
 * a fixed order and throws on the first one it cannot find, so a returned binding never has a null
 * field.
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

public final class ItemLoveMemberBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemLoveMemberRich;

  @NonNull
  public final ImageView ivItemLoveRankAvatar;

  @NonNull
  public final ImageView ivItemLoveRankPlace;

  @NonNull
  public final View lineItemLoveRank;

  @NonNull
  public final TextView tvItemLoveMemberLevel;

  @NonNull
  public final TextView tvItemLoveRankName;

  @NonNull
  public final carbon.widget.TextView tvItemLoveRankPlace;

  @NonNull
  public final TextView tvItemLoveRankValue;

  /**
   * Assigns the views without validation. Constructing the binding directly skips the presence
   * checks that bind performs.
   */
  public ItemLoveMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemLoveMemberRich, @NonNull ImageView ivItemLoveRankAvatar,
      @NonNull ImageView ivItemLoveRankPlace, @NonNull View lineItemLoveRank,
      @NonNull TextView tvItemLoveMemberLevel, @NonNull TextView tvItemLoveRankName,
      @NonNull carbon.widget.TextView tvItemLoveRankPlace, @NonNull TextView tvItemLoveRankValue) {
    this.rootView = rootView;
    this.ivItemLoveMemberRich = ivItemLoveMemberRich;
    this.ivItemLoveRankAvatar = ivItemLoveRankAvatar;
    this.ivItemLoveRankPlace = ivItemLoveRankPlace;
    this.lineItemLoveRank = lineItemLoveRank;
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
  public static ItemLoveMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoveMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here, because attaching is handled
    // separately below.
    View root = inflater.inflate(R.layout.item_love_member, parent, false);
    // Passing true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoveMemberBinding bind(@NonNull View rootView) {
    // The failing id survives the break, which lets the message below name the exact view that was
    // missing.
    int id;
    missingId: {
      id = R.id.iv_item_love_member_rich;
      // A wrong view class under this id surfaces as a ClassCastException at this assignment,
      // because the target type is inferred.
      ImageView ivItemLoveMemberRich = ViewBindings.findChildViewById(rootView, id);
      if (ivItemLoveMemberRich == null) {
        break missingId;
      }

      id = R.id.iv_item_love_rank_avatar;
      ImageView ivItemLoveRankAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivItemLoveRankAvatar == null) {
        break missingId;
      }

      id = R.id.iv_item_love_rank_place;
      ImageView ivItemLoveRankPlace = ViewBindings.findChildViewById(rootView, id);
      if (ivItemLoveRankPlace == null) {
        break missingId;
      }

      id = R.id.line_item_love_rank;
      View lineItemLoveRank = ViewBindings.findChildViewById(rootView, id);
      if (lineItemLoveRank == null) {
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

      // This id is distinct from iv_item_love_rank_place looked up above. The layout needs both an
      // ImageView and a carbon TextView for the place.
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

      // Only reached when every lookup returned non-null. The cast requires the root to be a
      // ConstraintLayout.
      return new ItemLoveMemberBinding((ConstraintLayout) rootView, ivItemLoveMemberRich,
          ivItemLoveRankAvatar, ivItemLoveRankPlace, lineItemLoveRank, tvItemLoveMemberLevel,
          tvItemLoveRankName, tvItemLoveRankPlace, tvItemLoveRankValue);
    }
    // The message uses the full resource name of whichever id was set last before the break. For
    // example, if only tv_item_love_rank_value is absent, that is the id reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
