/*
 * Holds typed references to the nine children of item_live_fans_rank_host, found by bind beneath
 * the inflated root. Both inflate overloads create that layout and route its root through bind.
 * bind looks up each required id in order and stops at the first absent one with a
 * NullPointerException naming it. bind constructs the instance only after every lookup passes, so
 * an instance it returns has no null field.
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

/**
 * Binds item_live_fans_rank_host. It reuses the avatar, rich, vip, index, nick and num ids of
 * ItemLiveDalsaVoBinding and adds chat_entry, follow_icon and the line view. Unlike that class,
 * its root is the androidx ConstraintLayout and all its text fields are plain TextView.
 */
public final class ItemLiveDalsaVoHostBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from chat_entry, the first id bind searches.
   */
  @NonNull
  public final ImageView chatEntryIcon;

  @NonNull
  public final ImageView followIcon;

  @NonNull
  public final WelnoVoView avatarView;

  @NonNull
  public final ImageView richIcon;

  @NonNull
  public final ImageView vipIcon;

  /**
   * Bound from line_item_live_fans_rank and kept as a plain View, so any view class is accepted
   * for that id.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView indexText;

  @NonNull
  public final TextView nickText;

  @NonNull
  public final TextView numText;

  public ItemLiveDalsaVoHostBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chatEntryIcon, @NonNull ImageView followIcon,
      @NonNull WelnoVoView avatarView, @NonNull ImageView richIcon,
      @NonNull ImageView vipIcon, @NonNull View lineView, @NonNull TextView indexText,
      @NonNull TextView nickText, @NonNull TextView numText) {
    this.rootView = rootView;
    this.chatEntryIcon = chatEntryIcon;
    this.followIcon = followIcon;
    this.avatarView = avatarView;
    this.richIcon = richIcon;
    this.vipIcon = vipIcon;
    this.lineView = lineView;
    this.indexText = indexText;
    this.nickText = nickText;
    this.numText = numText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveDalsaVoHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveDalsaVoHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only shapes layout params during inflation. The root is added to parent
    // afterwards only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_live_fans_rank_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveDalsaVoHostBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is chat_entry and follow_icon, then the fans avatar, rich, vip, line, index,
    // nick and num ids. If follow_icon is missing, id still holds it when the block is left, so
    // the message names follow_icon and the seven later ids are never searched.
    missingId: {
      id = R.id.chat_entry;
      ImageView chatEntryIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatEntryIcon == null) {
        break missingId;
      }

      id = R.id.follow_icon;
      ImageView followIcon = ViewBindings.findChildViewById(rootView, id);
      if (followIcon == null) {
        break missingId;
      }

      // This id is shared with ItemLiveDalsaVoBinding, so renaming it affects both layouts.
      id = R.id.iv_item_live_fans_avatar;
      WelnoVoView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.iv_item_live_fans_rich;
      ImageView richIcon = ViewBindings.findChildViewById(rootView, id);
      if (richIcon == null) {
        break missingId;
      }

      id = R.id.iv_item_live_fans_vip;
      ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      id = R.id.line_item_live_fans_rank;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.tv_item_live_fans_index;
      TextView indexText = ViewBindings.findChildViewById(rootView, id);
      if (indexText == null) {
        break missingId;
      }

      id = R.id.tv_item_live_fans_nick;
      TextView nickText = ViewBindings.findChildViewById(rootView, id);
      if (nickText == null) {
        break missingId;
      }

      id = R.id.tv_item_live_fans_num;
      TextView numText = ViewBindings.findChildViewById(rootView, id);
      if (numText == null) {
        break missingId;
      }

      // A root that is not an androidx ConstraintLayout throws ClassCastException here, even after
      // all nine lookups succeed.
      return new ItemLiveDalsaVoHostBinding((ConstraintLayout) rootView, chatEntryIcon, followIcon,
          avatarView, richIcon, vipIcon, lineView, indexText, nickText, numText);
    }
    // getResourceName returns the package:id/entry form, so the message carries the readable id
    // rather than its integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
