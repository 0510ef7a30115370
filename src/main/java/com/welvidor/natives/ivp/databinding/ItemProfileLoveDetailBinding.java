/*
 * Maps the item_profile_love_detail layout onto typed fields: a ConstraintLayout root with a
 * Carbon ImageView avatar, nickname and value TextViews, and a platform ImageView rich icon. The
 * short name ImageView is imported from carbon.widget, so the platform type is written fully
 * qualified wherever it is meant. inflate builds the views and defers to bind, which checks
 * avatar, nickname, value and rich_icon in that order and either constructs the binding or throws
 * naming the first absent ID. The instance is only a holder of the looked-up views.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ImageView;

import com.welvidor.natives.ivp.R;

public final class ItemProfileLoveDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final carbon.widget.ImageView avatar;

  @NonNull
  public final TextView nick;

  @NonNull
  public final TextView value;

  /**
   * Unlike avatar, this field is the platform android.widget.ImageView, so the view found as
   * rich_icon may be any platform ImageView rather than needing the Carbon type.
   */
  @NonNull
  public final android.widget.ImageView richIcon;

  public ItemProfileLoveDetailBinding(@NonNull ConstraintLayout root,
      @NonNull carbon.widget.ImageView itemLoveDetailAvatar, @NonNull TextView itemLoveDetailNick,
      @NonNull TextView itemLoveDetailValue, @NonNull android.widget.ImageView richIcon) {
    this.root = root;
    this.avatar = itemLoveDetailAvatar;
    this.nick = itemLoveDetailNick;
    this.value = itemLoveDetailValue;
    this.richIcon = richIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemProfileLoveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileLoveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root itself; the parent only shapes its
    // layout params until addView runs.
    View root = inflater.inflate(R.layout.item_profile_love_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileLoveDetailBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    // id tracks the current lookup, so if avatar, nickname and value resolve but rich_icon does
    // not, the exception names rich_icon.
    missingId: {
      id = R.id.item_love_detail_avatar;
      carbon.widget.ImageView itemLoveDetailAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemLoveDetailAvatar == null) {
        break missingId;
      }

      id = R.id.item_love_detail_nick;
      TextView itemLoveDetailNick = ViewBindings.findChildViewById(rootView, id);
      if (itemLoveDetailNick == null) {
        break missingId;
      }

      id = R.id.item_love_detail_value;
      TextView itemLoveDetailValue = ViewBindings.findChildViewById(rootView, id);
      if (itemLoveDetailValue == null) {
        break missingId;
      }

      id = R.id.rich_icon;
      // findChildViewById is generic, so the ImageView type is applied by an implicit cast on
      // assignment; a view of another type with this ID throws ClassCastException instead of
      // reaching the null check.
      android.widget.ImageView richIcon = ViewBindings.findChildViewById(rootView, id);
      if (richIcon == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the root must also be a
      // ConstraintLayout for the cast to succeed.
      return new ItemProfileLoveDetailBinding((ConstraintLayout) rootView, itemLoveDetailAvatar,
          itemLoveDetailNick, itemLoveDetailValue, richIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
