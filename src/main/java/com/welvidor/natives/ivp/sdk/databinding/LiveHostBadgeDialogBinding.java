/*
 * Binds the live_host_badge_dialog layout: a button, two containers, an avatar frame, two images
 * and two texts under a ConstraintLayout root. Both inflate overloads funnel into bind. bind
 * checks the eight children by id in field order and builds the binding only when every one is
 * present; otherwise it throws, naming the first id it could not find. The root and contentLayout
 * are different ConstraintLayout classes, AndroidX for the root and Carbon for contentLayout, so
 * the layout must declare each class where its field expects it.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.RelativeLayout;

import com.google.android.material.button.MaterialButton;
import com.welvidor.natives.ivp.sdk.R;

public final class LiveHostBadgeDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  /**
   * This is the Carbon ConstraintLayout, unlike rootView, which is the AndroidX class.
   */
  @NonNull
  public final carbon.widget.ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout flHostbadgeAvatar;

  /**
   * This is the Carbon RelativeLayout imported above, not the platform one.
   */
  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final ImageView ivBadgeGiftStar;

  @NonNull
  public final ImageView ivHostbadgeAvatar;

  @NonNull
  public final TextView tvHostbadgeGetDesc;

  @NonNull
  public final TextView tvHostbadgeName;

  public LiveHostBadgeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton,
      @NonNull carbon.widget.ConstraintLayout contentLayout,
      @NonNull FrameLayout flHostbadgeAvatar, @NonNull RelativeLayout infoLayout,
      @NonNull ImageView ivBadgeGiftStar, @NonNull ImageView ivHostbadgeAvatar,
      @NonNull TextView tvHostbadgeGetDesc, @NonNull TextView tvHostbadgeName) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.flHostbadgeAvatar = flHostbadgeAvatar;
    this.infoLayout = infoLayout;
    this.ivBadgeGiftStar = ivBadgeGiftStar;
    this.ivHostbadgeAvatar = ivHostbadgeAvatar;
    this.tvHostbadgeGetDesc = tvHostbadgeGetDesc;
    this.tvHostbadgeName = tvHostbadgeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveHostBadgeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveHostBadgeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_host_badge_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null here, because this line runs only when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveHostBadgeDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    missingId: {
      // The order of the lookups decides what is reported. If action_button is present but
      // content_layout and info_layout are both missing, the block exits at content_layout, and
      // that is the only name in the message.
      id = R.id.action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.content_layout;
      carbon.widget.ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.fl_hostbadge_avatar;
      FrameLayout flHostbadgeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flHostbadgeAvatar == null) {
        break missingId;
      }

      id = R.id.info_layout;
      RelativeLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.iv_badge_gift_star;
      ImageView ivBadgeGiftStar = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgeGiftStar == null) {
        break missingId;
      }

      id = R.id.iv_hostbadge_avatar;
      ImageView ivHostbadgeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivHostbadgeAvatar == null) {
        break missingId;
      }

      id = R.id.tv_hostbadge_get_desc;
      TextView tvHostbadgeGetDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHostbadgeGetDesc == null) {
        break missingId;
      }

      id = R.id.tv_hostbadge_name;
      TextView tvHostbadgeName = ViewBindings.findChildViewById(rootView, id);
      if (tvHostbadgeName == null) {
        break missingId;
      }

      // The root is cast to the AndroidX ConstraintLayout; a root of another type throws
      // ClassCastException after all eight lookups have passed.
      return new LiveHostBadgeDialogBinding((ConstraintLayout) rootView, actionButton,
          contentLayout, flHostbadgeAvatar, infoLayout, ivBadgeGiftStar, ivHostbadgeAvatar,
          tvHostbadgeGetDesc, tvHostbadgeName);
    }
    // id holds the missing view's id, because each assignment comes right before its own lookup
    // and the block is left at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
