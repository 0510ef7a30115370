/*
 * Holds typed references to the eleven named views of the item_love_rank_host layout, with a
 * ConstraintLayout as the root. The inflate overloads create the tree and delegate to bind. bind
 * looks up the ten children one at a time in a fixed order and stops at the first one it cannot
 * find. When it does stop, it throws a NullPointerException naming that view's resource; otherwise
 * every field is filled, so none of the @NonNull fields is ever null. Callers read the public
 * final fields directly, and getRoot exposes the top-level view.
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
import com.welvidor.natives.ivp.specialeffect.WelnoVoView;

public final class ItemLoveRankHostBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView chatEntry;

  @NonNull
  public final ImageView followIcon;

  @NonNull
  public final ImageView ivItemLoveMemberRich;

  /**
   * The lookup result is assigned straight to WelnoVoView, so a view of another class under this
   * id makes bind throw ClassCastException rather than report it as missing.
   */
  @NonNull
  public final WelnoVoView ivItemLoveRankAvatar;

  @NonNull
  public final ImageView ivItemLoveRankPlace;

  /**
   * Declared as a plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View lineItemLoveRank;

  @NonNull
  public final TextView tvItemLoveMemberLevel;

  @NonNull
  public final TextView tvItemLoveRankName;

  /**
   * Written fully qualified because the unqualified TextView here means android.widget.TextView.
   */
  @NonNull
  public final carbon.widget.TextView tvItemLoveRankPlace;

  @NonNull
  public final TextView tvItemLoveRankValue;

  public ItemLoveRankHostBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView chatEntry,
      @NonNull ImageView followIcon, @NonNull ImageView ivItemLoveMemberRich,
      @NonNull WelnoVoView ivItemLoveRankAvatar, @NonNull ImageView ivItemLoveRankPlace,
      @NonNull View lineItemLoveRank, @NonNull TextView tvItemLoveMemberLevel,
      @NonNull TextView tvItemLoveRankName, @NonNull carbon.widget.TextView tvItemLoveRankPlace,
      @NonNull TextView tvItemLoveRankValue) {
    this.rootView = rootView;
    this.chatEntry = chatEntry;
    this.followIcon = followIcon;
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
    return this.rootView;
  }

  @NonNull
  public static ItemLoveRankHostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, which leaves the root's layout params unset until it is placed in
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoveRankHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can generate matching layout params. Attaching is
    // done manually below, which means attachToParent true with a null parent fails at addView
    // with NullPointerException.
    View root = inflater.inflate(R.layout.item_love_rank_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoveRankHostBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, once control breaks out of the labeled block, it
      // still holds the id that failed. With several views missing, only the first one in this
      // order is reported.
      id = R.id.chat_entry;
      ImageView chatEntry = ViewBindings.findChildViewById(rootView, id);
      if (chatEntry == null) {
        break missingId;
      }

      id = R.id.follow_icon;
      ImageView followIcon = ViewBindings.findChildViewById(rootView, id);
      if (followIcon == null) {
        break missingId;
      }

      id = R.id.iv_item_love_member_rich;
      ImageView ivItemLoveMemberRich = ViewBindings.findChildViewById(rootView, id);
      if (ivItemLoveMemberRich == null) {
        break missingId;
      }

      id = R.id.iv_item_love_rank_avatar;
      WelnoVoView ivItemLoveRankAvatar = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all ten lookups succeeded. The root cast requires the layout's top view
      // to be a ConstraintLayout.
      return new ItemLoveRankHostBinding((ConstraintLayout) rootView, chatEntry, followIcon,
          ivItemLoveMemberRich, ivItemLoveRankAvatar, ivItemLoveRankPlace, lineItemLoveRank,
          tvItemLoveMemberLevel, tvItemLoveRankName, tvItemLoveRankPlace, tvItemLoveRankValue);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
