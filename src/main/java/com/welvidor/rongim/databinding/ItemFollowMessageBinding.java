/*
 * Gives typed access to the views of the follow message item. Both inflate overloads build the
 * tree from R.layout.item_follow_message and pass its root to bind. bind finds ten child views by
 * id, in a fixed order, including a bare View and a Guideline. It constructs the binding only when
 * all of them are present. The first absent id ends the lookups in a NullPointerException that
 * names that resource.
 */
package com.welvidor.rongim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ImageView;

import com.welvidor.rongim.R;

public final class ItemFollowMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A carbon ImageView, while bubble, richLevel and vipLevel are android ImageViews; bind's cast
   * depends on which class the layout uses for each id.
   */
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final android.widget.ImageView bubble;

  /**
   * Typed only as View, so any view class under this id passes the lookup.
   */
  @NonNull
  public final View buttonDivider;

  /**
   * A Guideline is a View, so it goes through the same lookup and null check as the widgets.
   */
  @NonNull
  public final Guideline buttonTopGuideline;

  @NonNull
  public final Button chat;

  @NonNull
  public final Button greet;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final android.widget.ImageView richLevel;

  @NonNull
  public final android.widget.ImageView vipLevel;

  /**
   * Assigns the views without checks; only bind verifies that each is non-null.
   */
  public ItemFollowMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull android.widget.ImageView bubble,
      @NonNull View buttonDivider, @NonNull Guideline buttonTopGuideline, @NonNull Button chat,
      @NonNull Button greet, @NonNull TextView messageTime, @NonNull TextView nickname,
      @NonNull android.widget.ImageView richLevel, @NonNull android.widget.ImageView vipLevel) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bubble = bubble;
    this.buttonDivider = buttonDivider;
    this.buttonTopGuideline = buttonTopGuideline;
    this.chat = chat;
    this.greet = greet;
    this.messageTime = messageTime;
    this.nickname = nickname;
    this.richLevel = richLevel;
    this.vipLevel = vipLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, leaving the root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; when attachToParent is true it must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.item_follow_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id always holds the id of the lookup in progress, so breaking out reports the first view not
    // found; a full success returns from within the block.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bubble;
      android.widget.ImageView bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.button_divider;
      View buttonDivider = ViewBindings.findChildViewById(rootView, id);
      if (buttonDivider == null) {
        break missingId;
      }

      id = R.id.button_top_guideline;
      Guideline buttonTopGuideline = ViewBindings.findChildViewById(rootView, id);
      if (buttonTopGuideline == null) {
        break missingId;
      }

      // In this layout, the view under R.id.chat is looked up as a Button, whereas the contact
      // list binding looks up the same id as an ImageView; each binding casts according to its own
      // layout.
      id = R.id.chat;
      Button chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.greet;
      Button greet = ViewBindings.findChildViewById(rootView, id);
      if (greet == null) {
        break missingId;
      }

      id = R.id.message_time;
      TextView messageTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.rich_level;
      android.widget.ImageView richLevel = ViewBindings.findChildViewById(rootView, id);
      if (richLevel == null) {
        break missingId;
      }

      id = R.id.vip_level;
      android.widget.ImageView vipLevel = ViewBindings.findChildViewById(rootView, id);
      if (vipLevel == null) {
        break missingId;
      }

      // The root is cast to the androidx ConstraintLayout only after all ten lookups succeed.
      return new ItemFollowMessageBinding((ConstraintLayout) rootView, avatar, bubble, buttonDivider,
          buttonTopGuideline, chat, greet, messageTime, nickname, richLevel, vipLevel);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
