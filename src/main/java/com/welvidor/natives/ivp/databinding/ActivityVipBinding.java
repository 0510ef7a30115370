/*
 * Wraps activity_vip and exposes its root ConstraintLayout and twenty-two child views as typed
 * final fields. Callers inflate the layout or pass an existing tree to bind. bind checks every id
 * in a fixed order, throws naming the first absent one, and builds the binding only when all of
 * them are found. Several fields use types from outside the platform widget set: an app view,
 * Material buttons, an appcompat toolbar and a carbon FrameLayout. The layout elements must use
 * those classes for the typed lookups to hold.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.FrameLayout;

import com.google.android.material.button.MaterialButton;
import com.welvidor.natives.ivp.R;
import com.welvidor.natives.ivp.specialeffect.WelnoVoView;

public final class ActivityVipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * WelnoVoView is a view class from this app. The avatar id must inflate to it or to a
   * subclass.
   */
  @NonNull
  public final WelnoVoView avatar;

  /**
   * A ScrollView found among the root's descendants by lookup, not the root itself. The root here
   * is a ConstraintLayout.
   */
  @NonNull
  public final ScrollView contentLayout;

  @NonNull
  public final TextView expirationData;

  @NonNull
  public final TextView flyMessageCount;

  /**
   * keepLevelButton and upgrade are both MaterialButton, so the layout must declare that class or
   * a subclass at both ids.
   */
  @NonNull
  public final MaterialButton keepLevelButton;

  @NonNull
  public final TextView kickCount;

  @NonNull
  public final ImageView leftMask;

  @NonNull
  public final ImageView navLeft;

  @NonNull
  public final ImageView navRight;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final RecyclerView privilegeList;

  /**
   * This field is carbon.widget.FrameLayout, not android.widget.FrameLayout. A platform
   * FrameLayout at this id would fail the typed assignment in bind with a ClassCastException.
   */
  @NonNull
  public final FrameLayout privilegeListContainer;

  @NonNull
  public final ImageView rightMask;

  @NonNull
  public final TextView rule;

  @NonNull
  public final TextView ruleTitle;

  @NonNull
  public final TextView sealCount;

  @NonNull
  public final RecyclerView tabList;

  /**
   * The appcompat Toolbar, the same type the recharge-record binding uses.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialButton upgrade;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final ConstraintLayout vipInfoCardLayout;

  @NonNull
  public final ConstraintLayout vipTabLayout;

  /**
   * Takes the root and the twenty-two children in field order and performs no checks. Going
   * through bind is what ensures every argument is non-null.
   */
  public ActivityVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull WelnoVoView avatar, @NonNull ScrollView contentLayout,
      @NonNull TextView expirationData, @NonNull TextView flyMessageCount,
      @NonNull MaterialButton keepLevelButton, @NonNull TextView kickCount,
      @NonNull ImageView leftMask, @NonNull ImageView navLeft, @NonNull ImageView navRight,
      @NonNull TextView nickname, @NonNull RecyclerView privilegeList,
      @NonNull FrameLayout privilegeListContainer, @NonNull ImageView rightMask,
      @NonNull TextView rule, @NonNull TextView ruleTitle, @NonNull TextView sealCount,
      @NonNull RecyclerView tabList, @NonNull Toolbar toolbar, @NonNull MaterialButton upgrade,
      @NonNull ImageView vipIcon, @NonNull ConstraintLayout vipInfoCardLayout,
      @NonNull ConstraintLayout vipTabLayout) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.contentLayout = contentLayout;
    this.expirationData = expirationData;
    this.flyMessageCount = flyMessageCount;
    this.keepLevelButton = keepLevelButton;
    this.kickCount = kickCount;
    this.leftMask = leftMask;
    this.navLeft = navLeft;
    this.navRight = navRight;
    this.nickname = nickname;
    this.privilegeList = privilegeList;
    this.privilegeListContainer = privilegeListContainer;
    this.rightMask = rightMask;
    this.rule = rule;
    this.ruleTitle = ruleTitle;
    this.sealCount = sealCount;
    this.tabList = tabList;
    this.toolbar = toolbar;
    this.upgrade = upgrade;
    this.vipIcon = vipIcon;
    this.vipInfoCardLayout = vipInfoCardLayout;
    this.vipTabLayout = vipTabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only supplies layout parameters. The explicit
    // addView that follows requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      // Lookups run alphabetically by id, from avatar to vip_tab_layout. The first one missing
      // decides which id the exception names.
      id = R.id.avatar;
      WelnoVoView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ScrollView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.expiration_data;
      TextView expirationData = ViewBindings.findChildViewById(rootView, id);
      if (expirationData == null) {
        break missingId;
      }

      id = R.id.fly_message_count;
      TextView flyMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (flyMessageCount == null) {
        break missingId;
      }

      id = R.id.keep_level_button;
      MaterialButton keepLevelButton = ViewBindings.findChildViewById(rootView, id);
      if (keepLevelButton == null) {
        break missingId;
      }

      id = R.id.kick_count;
      TextView kickCount = ViewBindings.findChildViewById(rootView, id);
      if (kickCount == null) {
        break missingId;
      }

      id = R.id.left_mask;
      ImageView leftMask = ViewBindings.findChildViewById(rootView, id);
      if (leftMask == null) {
        break missingId;
      }

      id = R.id.nav_left;
      ImageView navLeft = ViewBindings.findChildViewById(rootView, id);
      if (navLeft == null) {
        break missingId;
      }

      id = R.id.nav_right;
      ImageView navRight = ViewBindings.findChildViewById(rootView, id);
      if (navRight == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      // privilegeList and privilegeListContainer are found by separate lookups. Neither is derived
      // from the other, so both ids must be present.
      id = R.id.privilege_list;
      RecyclerView privilegeList = ViewBindings.findChildViewById(rootView, id);
      if (privilegeList == null) {
        break missingId;
      }

      id = R.id.privilege_list_container;
      FrameLayout privilegeListContainer = ViewBindings.findChildViewById(rootView, id);
      if (privilegeListContainer == null) {
        break missingId;
      }

      id = R.id.right_mask;
      ImageView rightMask = ViewBindings.findChildViewById(rootView, id);
      if (rightMask == null) {
        break missingId;
      }

      id = R.id.rule;
      TextView rule = ViewBindings.findChildViewById(rootView, id);
      if (rule == null) {
        break missingId;
      }

      id = R.id.rule_title;
      TextView ruleTitle = ViewBindings.findChildViewById(rootView, id);
      if (ruleTitle == null) {
        break missingId;
      }

      id = R.id.seal_count;
      TextView sealCount = ViewBindings.findChildViewById(rootView, id);
      if (sealCount == null) {
        break missingId;
      }

      id = R.id.tab_list;
      RecyclerView tabList = ViewBindings.findChildViewById(rootView, id);
      if (tabList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.upgrade;
      MaterialButton upgrade = ViewBindings.findChildViewById(rootView, id);
      if (upgrade == null) {
        break missingId;
      }

      id = R.id.vip_icon;
      ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      id = R.id.vip_info_card_layout;
      ConstraintLayout vipInfoCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipInfoCardLayout == null) {
        break missingId;
      }

      id = R.id.vip_tab_layout;
      ConstraintLayout vipTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipTabLayout == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups return non-null. The ConstraintLayout cast on
      // the root is the last check.
      return new ActivityVipBinding((ConstraintLayout) rootView, avatar, contentLayout,
          expirationData, flyMessageCount, keepLevelButton, kickCount, leftMask, navLeft, navRight,
          nickname, privilegeList, privilegeListContainer, rightMask, rule, ruleTitle, sealCount,
          tabList, toolbar, upgrade, vipIcon, vipInfoCardLayout, vipTabLayout);
    }
    // Resolves the remembered id to its full resource name for the message. For instance, a layout
    // lacking both nickname and toolbar reports nickname, because nickname is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no caller ever holds a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
