/*
 * Holds final references to the root and nine child views of the dialog_live_setting layout, so
 * callers reach each view through a typed field instead of a lookup. Both inflate overloads
 * inflate that layout and pass the root to bind. bind can also be called on a view tree inflated
 * elsewhere. It resolves each id in a fixed order and builds the binding only when all nine are
 * found; otherwise it throws, naming the first missing id.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.sdk.R;

public final class DialogLiveSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final CheckBox chatOnlyCheckBox;

  @NonNull
  public final CheckBox effectCheckBox;

  @NonNull
  public final CheckBox windowLiveCheckBox;

  /**
   * chatOnlyLayout, effectLayout, settingBoundary and windowLiveLayout are carbon.widget types
   * written with full names, because the simple name ConstraintLayout is imported as the androidx
   * class used for rootView.
   */
  @NonNull
  public final carbon.widget.ConstraintLayout chatOnlyLayout;

  @NonNull
  public final carbon.widget.ConstraintLayout effectLayout;

  @NonNull
  public final carbon.widget.ImageView settingBoundary;

  @NonNull
  public final TextView settingTitle;

  @NonNull
  public final carbon.widget.ConstraintLayout windowLiveLayout;

  /**
   * The parameters cbChatOnly, cbEffect and cbWindowLive go into fields named chatOnlyCheckBox,
   * effectCheckBox and windowLiveCheckBox; all three are CheckBox, so swapping them still
   * compiles.
   */
  public DialogLiveSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backIcon, @NonNull CheckBox cbChatOnly, @NonNull CheckBox cbEffect,
      @NonNull CheckBox cbWindowLive, @NonNull carbon.widget.ConstraintLayout chatOnlyLayout,
      @NonNull carbon.widget.ConstraintLayout effectLayout,
      @NonNull carbon.widget.ImageView settingBoundary, @NonNull TextView settingTitle,
      @NonNull carbon.widget.ConstraintLayout windowLiveLayout) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.chatOnlyCheckBox = cbChatOnly;
    this.effectCheckBox = cbEffect;
    this.windowLiveCheckBox = cbWindowLive;
    this.chatOnlyLayout = chatOnlyLayout;
    this.effectLayout = effectLayout;
    this.settingBoundary = settingBoundary;
    this.settingTitle = settingTitle;
    this.windowLiveLayout = windowLiveLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater makes no layout params for the root from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies layout params and inflate
    // returns the layout root itself rather than parent; the addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_live_setting, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveSettingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // When several views are absent, only the first in this order is named, so back_icon is
    // reported ahead of cb_chat_only.
    missingId: {
      id = R.id.back_icon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.cb_chat_only;
      CheckBox cbChatOnly = ViewBindings.findChildViewById(rootView, id);
      if (cbChatOnly == null) {
        break missingId;
      }

      id = R.id.cb_effect;
      CheckBox cbEffect = ViewBindings.findChildViewById(rootView, id);
      if (cbEffect == null) {
        break missingId;
      }

      id = R.id.cb_window_live;
      CheckBox cbWindowLive = ViewBindings.findChildViewById(rootView, id);
      if (cbWindowLive == null) {
        break missingId;
      }

      id = R.id.chat_only_layout;
      carbon.widget.ConstraintLayout chatOnlyLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatOnlyLayout == null) {
        break missingId;
      }

      id = R.id.effect_layout;
      carbon.widget.ConstraintLayout effectLayout = ViewBindings.findChildViewById(rootView, id);
      if (effectLayout == null) {
        break missingId;
      }

      id = R.id.setting_boundary;
      carbon.widget.ImageView settingBoundary = ViewBindings.findChildViewById(rootView, id);
      if (settingBoundary == null) {
        break missingId;
      }

      id = R.id.setting_title;
      TextView settingTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingTitle == null) {
        break missingId;
      }

      id = R.id.window_live_layout;
      carbon.widget.ConstraintLayout windowLiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (windowLiveLayout == null) {
        break missingId;
      }

      // The root is cast to the androidx ConstraintLayout, so a layout with another root type
      // fails with ClassCastException even when every child was found.
      return new DialogLiveSettingBinding((ConstraintLayout) rootView, backIcon, cbChatOnly,
          cbEffect, cbWindowLive, chatOnlyLayout, effectLayout, settingBoundary, settingTitle,
          windowLiveLayout);
    }
    // getResourceName returns the package:type/entry form, so a missing setting_title yields a
    // message ending in ":id/setting_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
