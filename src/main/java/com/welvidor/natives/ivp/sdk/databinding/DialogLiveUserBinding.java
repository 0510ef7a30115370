/*
 * Binds the dialog_live_user layout to 21 child views plus its root: layout containers, a blurred
 * background image, four MaterialButtons, icon ImageViews, a WelnoVoView avatar, a badge
 * RecyclerView and seven text views. Both inflate overloads inflate the layout and delegate to
 * bind. bind resolves every id in a fixed order and passes them with the cast root to the
 * constructor; if any id is absent, it throws, naming the first missing one. The fields mix
 * android, androidx, carbon.widget and Material types, so a view's class in the layout must match
 * the type declared here.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.LinearLayout;
import carbon.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.welvidor.natives.ivp.sdk.R;
import com.welvidor.natives.ivp.specialeffect.WelnoVoView;

public final class DialogLiveUserBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * bgLayout and rootView use the imported androidx ConstraintLayout, while topLayout further down
   * is the carbon.widget one, written with its full name.
   */
  @NonNull
  public final ConstraintLayout bgLayout;

  @NonNull
  public final ImageView blurBackground;

  /**
   * chatButton, giftButton, profileButton and worshipButton come from ids ending in _layout, yet
   * must be MaterialButton instances in the layout.
   */
  @NonNull
  public final MaterialButton chatButton;

  @NonNull
  public final MaterialButton giftButton;

  /**
   * avatarView is typed as the project class WelnoVoView, so the view at iv_live_user_avatar must
   * be that class or a subclass.
   */
  @NonNull
  public final WelnoVoView avatarView;

  @NonNull
  public final ImageView carIcon;

  @NonNull
  public final ImageView richIcon;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final ImageView hostLevelIcon;

  /**
   * bottomLayout is the carbon.widget LinearLayout brought in by the import, not
   * android.widget.LinearLayout.
   */
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final MaterialButton profileButton;

  @NonNull
  public final RecyclerView badgeList;

  @NonNull
  public final carbon.widget.ConstraintLayout topLayout;

  /**
   * focusText alone is a carbon.widget.TextView, the imported simple name; the six text fields
   * after it are android.widget.TextView, written out in full.
   */
  @NonNull
  public final TextView focusText;

  @NonNull
  public final android.widget.TextView idText;

  @NonNull
  public final android.widget.TextView kickText;

  @NonNull
  public final android.widget.TextView nickText;

  @NonNull
  public final android.widget.TextView sealText;

  @NonNull
  public final android.widget.TextView shutText;

  @NonNull
  public final android.widget.TextView talkText;

  @NonNull
  public final MaterialButton worshipButton;

  /**
   * Several parameters are renamed into fields, such as bgLiveUser to bgLayout, blurBg to
   * blurBackground, llLiveUserBottom to bottomLayout and recyclerLiveUserBadges to badgeList. The
   * six android.widget.TextView parameters sit next to each other, so swapping any of them still
   * compiles.
   */
  public DialogLiveUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgLiveUser, @NonNull ImageView blurBg,
      @NonNull MaterialButton chatLayout, @NonNull MaterialButton giftLayout,
      @NonNull WelnoVoView ivLiveUserAvatar, @NonNull ImageView ivLiveUserCar,
      @NonNull ImageView ivLiveUserRich, @NonNull ImageView ivLiveUserVip,
      @NonNull ImageView liveUserHostLevel, @NonNull LinearLayout llLiveUserBottom,
      @NonNull MaterialButton profileLayout, @NonNull RecyclerView recyclerLiveUserBadges,
      @NonNull carbon.widget.ConstraintLayout topLayout, @NonNull TextView tvLiveUserFocus,
      @NonNull android.widget.TextView tvLiveUserId, @NonNull android.widget.TextView tvLiveUserKick,
      @NonNull android.widget.TextView tvLiveUserNick, @NonNull android.widget.TextView tvLiveUserSeal,
      @NonNull android.widget.TextView tvLiveUserShut, @NonNull android.widget.TextView tvLiveUserTalk,
      @NonNull MaterialButton worshipLayout) {
    this.rootView = rootView;
    this.bgLayout = bgLiveUser;
    this.blurBackground = blurBg;
    this.chatButton = chatLayout;
    this.giftButton = giftLayout;
    this.avatarView = ivLiveUserAvatar;
    this.carIcon = ivLiveUserCar;
    this.richIcon = ivLiveUserRich;
    this.vipIcon = ivLiveUserVip;
    this.hostLevelIcon = liveUserHostLevel;
    this.bottomLayout = llLiveUserBottom;
    this.profileButton = profileLayout;
    this.badgeList = recyclerLiveUserBadges;
    this.topLayout = topLayout;
    this.focusText = tvLiveUserFocus;
    this.idText = tvLiveUserId;
    this.kickText = tvLiveUserKick;
    this.nickText = tvLiveUserNick;
    this.sealText = tvLiveUserSeal;
    this.shutText = tvLiveUserShut;
    this.talkText = tvLiveUserTalk;
    this.worshipButton = worshipLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container and without
    // attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root for bind; attaching, when asked,
    // is done by the addView below.
    View root = inflater.inflate(R.layout.dialog_live_user, parent, false);
    // Reaching addView with a true attachToParent requires parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveUserBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // The 21 lookups run from bg_live_user to worship_layout; if both blur_bg and worship_layout
    // are absent, only blur_bg is named.
    missingId: {
      id = R.id.bg_live_user;
      // The lookup result is cast by this assignment, so a view of another class at a bound id
      // throws ClassCastException here instead of reaching the missing-view error.
      ConstraintLayout bgLiveUser = ViewBindings.findChildViewById(rootView, id);
      if (bgLiveUser == null) {
        break missingId;
      }

      id = R.id.blur_bg;
      ImageView blurBg = ViewBindings.findChildViewById(rootView, id);
      if (blurBg == null) {
        break missingId;
      }

      id = R.id.chat_layout;
      MaterialButton chatLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatLayout == null) {
        break missingId;
      }

      id = R.id.gift_layout;
      MaterialButton giftLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftLayout == null) {
        break missingId;
      }

      id = R.id.iv_live_user_avatar;
      WelnoVoView ivLiveUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_live_user_car;
      ImageView ivLiveUserCar = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveUserCar == null) {
        break missingId;
      }

      id = R.id.iv_live_user_rich;
      ImageView ivLiveUserRich = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveUserRich == null) {
        break missingId;
      }

      id = R.id.iv_live_user_vip;
      ImageView ivLiveUserVip = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveUserVip == null) {
        break missingId;
      }

      id = R.id.live_user_host_level;
      ImageView liveUserHostLevel = ViewBindings.findChildViewById(rootView, id);
      if (liveUserHostLevel == null) {
        break missingId;
      }

      id = R.id.ll_live_user_bottom;
      LinearLayout llLiveUserBottom = ViewBindings.findChildViewById(rootView, id);
      if (llLiveUserBottom == null) {
        break missingId;
      }

      id = R.id.profile_layout;
      MaterialButton profileLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.recycler_live_user_badges;
      RecyclerView recyclerLiveUserBadges = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLiveUserBadges == null) {
        break missingId;
      }

      id = R.id.top_layout;
      carbon.widget.ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_live_user_focus;
      TextView tvLiveUserFocus = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveUserFocus == null) {
        break missingId;
      }

      id = R.id.tv_live_user_id;
      android.widget.TextView tvLiveUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveUserId == null) {
        break missingId;
      }

      id = R.id.tv_live_user_kick;
      android.widget.TextView tvLiveUserKick = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveUserKick == null) {
        break missingId;
      }

      id = R.id.tv_live_user_nick;
      android.widget.TextView tvLiveUserNick = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveUserNick == null) {
        break missingId;
      }

      id = R.id.tv_live_user_seal;
      android.widget.TextView tvLiveUserSeal = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveUserSeal == null) {
        break missingId;
      }

      id = R.id.tv_live_user_shut;
      android.widget.TextView tvLiveUserShut = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveUserShut == null) {
        break missingId;
      }

      id = R.id.tv_live_user_talk;
      android.widget.TextView tvLiveUserTalk = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveUserTalk == null) {
        break missingId;
      }

      id = R.id.worship_layout;
      MaterialButton worshipLayout = ViewBindings.findChildViewById(rootView, id);
      if (worshipLayout == null) {
        break missingId;
      }

      // The argument order must match the constructor exactly; the root is cast to the androidx
      // ConstraintLayout, and any other root type throws ClassCastException.
      return new DialogLiveUserBinding((ConstraintLayout) rootView, bgLiveUser, blurBg, chatLayout,
          giftLayout, ivLiveUserAvatar, ivLiveUserCar, ivLiveUserRich, ivLiveUserVip,
          liveUserHostLevel, llLiveUserBottom, profileLayout, recyclerLiveUserBadges, topLayout,
          tvLiveUserFocus, tvLiveUserId, tvLiveUserKick, tvLiveUserNick, tvLiveUserSeal,
          tvLiveUserShut, tvLiveUserTalk, worshipLayout);
    }
    // getResourceName gives package:type/entry, so a missing tv_live_user_talk produces a message
    // ending in ":id/tv_live_user_talk".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
