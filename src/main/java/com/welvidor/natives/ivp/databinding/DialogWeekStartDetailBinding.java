/*
 * Binds the dialog_week_start_detail layout to typed references for its eleven required child
 * views. inflate builds the view tree and hands its root to bind. bind looks up each child by id
 * and constructs the binding only when every one of them is present. The binding keeps no state
 * beyond these final view references, all set in the constructor, and getRoot returns the layout's
 * outermost androidx ConstraintLayout. bind can also be called directly on a root that was
 * inflated elsewhere.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;

public final class DialogWeekStartDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  /**
   * Typed as the carbon library's ConstraintLayout, not the androidx one used for rootView.
   * findChildViewById is generic and the assignment in bind is unchecked, so a layout declaring
   * another class under content_layout fails with ClassCastException.
   */
  @NonNull
  public final carbon.widget.ConstraintLayout contentLayout;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final RecyclerView rankList;

  @NonNull
  public final TextView stage1Prize;

  @NonNull
  public final TextView stage2Prize;

  @NonNull
  public final ImageView stageIcon;

  @NonNull
  public final ImageView stageQuestion;

  @NonNull
  public final carbon.widget.TextView upgradeHint;

  @NonNull
  public final ImageView userAvatar;

  /**
   * Takes views that are already resolved and checks nothing. Any caller other than bind must pass
   * the right children in exactly this parameter order, because stage1Prize, stage2Prize and
   * giftName are all TextViews and a swap would still compile.
   */
  public DialogWeekStartDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButton, @NonNull carbon.widget.ConstraintLayout contentLayout,
      @NonNull ImageView giftIcon, @NonNull TextView giftName, @NonNull RecyclerView rankList,
      @NonNull TextView stage1Prize, @NonNull TextView stage2Prize, @NonNull ImageView stageIcon,
      @NonNull ImageView stageQuestion, @NonNull carbon.widget.TextView upgradeHint,
      @NonNull ImageView userAvatar) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.giftIcon = giftIcon;
    this.giftName = giftName;
    this.rankList = rankList;
    this.stage1Prize = stage1Prize;
    this.stage2Prize = stage2Prize;
    this.stageIcon = stageIcon;
    this.stageQuestion = stageQuestion;
    this.upgradeHint = upgradeHint;
    this.userAvatar = userAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWeekStartDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only to build layout params during inflation. When attachToParent is true,
   * parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static DialogWeekStartDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the layout's own root rather than
    // parent, and bind needs that root. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.dialog_week_start_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step assigns id before searching, so when a lookup fails and the labeled block is left
   * early, id still holds the first absent view. For example, a layout with close, content_layout
   * and gift_icon but no gift_name reports gift_name.
   */
  @NonNull
  public static DialogWeekStartDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.content_layout;
      carbon.widget.ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.gift_icon;
      ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.gift_name;
      TextView giftName = ViewBindings.findChildViewById(rootView, id);
      if (giftName == null) {
        break missingId;
      }

      // findChildViewById searches only the root's children and their descendants, never the root
      // itself, so every id here must sit below the root element.
      id = R.id.rank_list;
      RecyclerView rankList = ViewBindings.findChildViewById(rootView, id);
      if (rankList == null) {
        break missingId;
      }

      id = R.id.stage_1_prize;
      TextView stage1Prize = ViewBindings.findChildViewById(rootView, id);
      if (stage1Prize == null) {
        break missingId;
      }

      id = R.id.stage_2_prize;
      TextView stage2Prize = ViewBindings.findChildViewById(rootView, id);
      if (stage2Prize == null) {
        break missingId;
      }

      id = R.id.stage_icon;
      ImageView stageIcon = ViewBindings.findChildViewById(rootView, id);
      if (stageIcon == null) {
        break missingId;
      }

      id = R.id.stage_question;
      ImageView stageQuestion = ViewBindings.findChildViewById(rootView, id);
      if (stageQuestion == null) {
        break missingId;
      }

      id = R.id.upgrade_hint;
      carbon.widget.TextView upgradeHint = ViewBindings.findChildViewById(rootView, id);
      if (upgradeHint == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be an androidx ConstraintLayout or a
      // subclass of it; any other root type throws ClassCastException here.
      return new DialogWeekStartDetailBinding((ConstraintLayout) rootView, closeButton,
          contentLayout, giftIcon, giftName, rankList, stage1Prize, stage2Prize, stageIcon,
          stageQuestion, upgradeHint, userAvatar);
    }
    // Reached only through break missingId. getResourceName turns the numeric id into its
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
