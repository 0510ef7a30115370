/*
 * Binds the activity_privacy_setting layout to typed fields. Each inflate overload builds the view
 * tree and hands it to bind, which looks up ten child views by id. The constructor then stores
 * those views with the root ConstraintLayout. The fields are four CommonItem views, five TextViews
 * and one Toolbar, all required: one absent id makes bind throw.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.ivp.widget.CommonItem;

/**
 * Fields are public and final, set once by the constructor, so inflating the layout again needs a
 * new binding.
 */
public final class ActivityPrivacySettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView audioPermissionDesc;

  /**
   * bind requires the view under audio_permission_item to be a CommonItem or subclass; otherwise
   * the typed lookup throws ClassCastException. The other three CommonItem fields follow the same
   * rule.
   */
  @NonNull
  public final CommonItem audioPermissionItem;

  @NonNull
  public final TextView cameraPermissionDesc;

  @NonNull
  public final CommonItem cameraPermissionItem;

  @NonNull
  public final TextView permissionSettingTitle;

  @NonNull
  public final Toolbar privacySettingToolbar;

  @NonNull
  public final TextView storagePermissionDesc;

  @NonNull
  public final CommonItem storagePermissionItem;

  @NonNull
  public final TextView withdrawPrivacyDesc;

  @NonNull
  public final CommonItem withdrawPrivacyItem;

  /**
   * Assigns the views without checks. A caller that bypasses bind must ensure none of them is
   * null.
   */
  public ActivityPrivacySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView audioPermissionDesc, @NonNull CommonItem audioPermissionItem,
      @NonNull TextView cameraPermissionDesc, @NonNull CommonItem cameraPermissionItem,
      @NonNull TextView permissionSettingTitle, @NonNull Toolbar privacySettingToolbar,
      @NonNull TextView storagePermissionDesc, @NonNull CommonItem storagePermissionItem,
      @NonNull TextView withdrawPrivacyDesc, @NonNull CommonItem withdrawPrivacyItem) {
    this.rootView = rootView;
    this.audioPermissionDesc = audioPermissionDesc;
    this.audioPermissionItem = audioPermissionItem;
    this.cameraPermissionDesc = cameraPermissionDesc;
    this.cameraPermissionItem = cameraPermissionItem;
    this.permissionSettingTitle = permissionSettingTitle;
    this.privacySettingToolbar = privacySettingToolbar;
    this.storagePermissionDesc = storagePermissionDesc;
    this.storagePermissionItem = storagePermissionItem;
    this.withdrawPrivacyDesc = withdrawPrivacyDesc;
    this.withdrawPrivacyItem = withdrawPrivacyItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the root gets no layout params from a parent.
   */
  @NonNull
  public static ActivityPrivacySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params and the returned root is
    // the inflated view itself.
    View root = inflater.inflate(R.layout.activity_privacy_setting, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout because of the cast in the return, and each child must
   * match its field's declared type.
   */
  @NonNull
  public static ActivityPrivacySettingBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    // A failed lookup uses break to skip the return, leaving id at the failed id. Example: if both
    // audio views are found but camera_permission_desc is not, id stays
    // R.id.camera_permission_desc, and only that name is reported.
    missingId: {
      id = R.id.audio_permission_desc;
      TextView audioPermissionDesc = ViewBindings.findChildViewById(rootView, id);
      if (audioPermissionDesc == null) {
        break missingId;
      }

      id = R.id.audio_permission_item;
      CommonItem audioPermissionItem = ViewBindings.findChildViewById(rootView, id);
      if (audioPermissionItem == null) {
        break missingId;
      }

      id = R.id.camera_permission_desc;
      TextView cameraPermissionDesc = ViewBindings.findChildViewById(rootView, id);
      if (cameraPermissionDesc == null) {
        break missingId;
      }

      id = R.id.camera_permission_item;
      CommonItem cameraPermissionItem = ViewBindings.findChildViewById(rootView, id);
      if (cameraPermissionItem == null) {
        break missingId;
      }

      id = R.id.permission_setting_title;
      TextView permissionSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (permissionSettingTitle == null) {
        break missingId;
      }

      id = R.id.privacy_setting_toolbar;
      Toolbar privacySettingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (privacySettingToolbar == null) {
        break missingId;
      }

      id = R.id.storage_permission_desc;
      TextView storagePermissionDesc = ViewBindings.findChildViewById(rootView, id);
      if (storagePermissionDesc == null) {
        break missingId;
      }

      id = R.id.storage_permission_item;
      CommonItem storagePermissionItem = ViewBindings.findChildViewById(rootView, id);
      if (storagePermissionItem == null) {
        break missingId;
      }

      id = R.id.withdraw_privacy_desc;
      TextView withdrawPrivacyDesc = ViewBindings.findChildViewById(rootView, id);
      if (withdrawPrivacyDesc == null) {
        break missingId;
      }

      id = R.id.withdraw_privacy_item;
      CommonItem withdrawPrivacyItem = ViewBindings.findChildViewById(rootView, id);
      if (withdrawPrivacyItem == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. Argument order must match the constructor, and
      // several parameters share the TextView or CommonItem type, so a swap would still compile.
      return new ActivityPrivacySettingBinding((ConstraintLayout) rootView, audioPermissionDesc,
          audioPermissionItem, cameraPermissionDesc, cameraPermissionItem, permissionSettingTitle,
          privacySettingToolbar, storagePermissionDesc, storagePermissionItem, withdrawPrivacyDesc,
          withdrawPrivacyItem);
    }
    // getResourceName gives the full package:type/entry name of the failed id, so the exception
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
