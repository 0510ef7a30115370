/*
 * Binds the item_rank_week_star layout to typed fields: a ConstraintLayout root with gift icon,
 * live animation and stage upgrade ImageViews, gift name, gift count and nickname TextViews, and
 * Carbon TextViews for host level and stage. inflate creates the views and hands the root to bind,
 * which checks the eight children in order from gift_icon to stage_upgrade_icon. The first missing
 * ID ends the lookup and is reported in a NullPointerException; when all are present, the
 * constructor stores each reference once in a final field for callers to read.
 */
package com.welvidor.natives.ivp.databinding;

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

import com.welvidor.natives.ivp.R;

public final class ItemRankWeekStarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final TextView giftNum;

  /**
   * host_level and stage use the Carbon TextView type while gift and nickname texts use the
   * platform one, so each ID must map to its matching class in the layout.
   */
  @NonNull
  public final carbon.widget.TextView hostLevel;

  @NonNull
  public final ImageView liveAnim;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final carbon.widget.TextView stage;

  @NonNull
  public final ImageView stageUpgradeIcon;

  public ItemRankWeekStarBinding(@NonNull ConstraintLayout root, @NonNull ImageView giftIcon,
      @NonNull TextView giftName, @NonNull TextView giftNum,
      @NonNull carbon.widget.TextView hostLevel, @NonNull ImageView liveAnim,
      @NonNull TextView nickname, @NonNull carbon.widget.TextView stage,
      @NonNull ImageView stageUpgradeIcon) {
    this.root = root;
    this.giftIcon = giftIcon;
    this.giftName = giftName;
    this.giftNum = giftNum;
    this.hostLevel = hostLevel;
    this.liveAnim = liveAnim;
    this.nickname = nickname;
    this.stage = stage;
    this.stageUpgradeIcon = stageUpgradeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemRankWeekStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankWeekStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; the parent only supplies
    // layout params, and addView attaches it when attachToParent is true.
    View root = inflater.inflate(R.layout.item_rank_week_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankWeekStarBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    // The labeled block exits at the first null lookup with id still set to that child, so one
    // missing view yields one exception naming it and later views are not checked.
    missingId: {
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

      id = R.id.gift_num;
      TextView giftNum = ViewBindings.findChildViewById(rootView, id);
      if (giftNum == null) {
        break missingId;
      }

      id = R.id.host_level;
      carbon.widget.TextView hostLevel = ViewBindings.findChildViewById(rootView, id);
      if (hostLevel == null) {
        break missingId;
      }

      // live_anim and nickname are also ID names looked up in the rank list row; the search is
      // limited to this rootView, so the same ID in another layout does not interfere.
      id = R.id.live_anim;
      ImageView liveAnim = ViewBindings.findChildViewById(rootView, id);
      if (liveAnim == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.stage;
      carbon.widget.TextView stage = ViewBindings.findChildViewById(rootView, id);
      if (stage == null) {
        break missingId;
      }

      id = R.id.stage_upgrade_icon;
      ImageView stageUpgradeIcon = ViewBindings.findChildViewById(rootView, id);
      if (stageUpgradeIcon == null) {
        break missingId;
      }

      return new ItemRankWeekStarBinding((ConstraintLayout) rootView, giftIcon, giftName, giftNum,
          hostLevel, liveAnim, nickname, stage, stageUpgradeIcon);
    }
    // Converts the numeric ID to its resource name for the message, such as the entry for gift_num
    // when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
