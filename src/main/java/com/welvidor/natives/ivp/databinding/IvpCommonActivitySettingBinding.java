/*
 * Binds the views of the ivp_common_activity_setting layout to typed fields: a LinearLayout root
 * holding a logout MaterialButton, twenty-eight CommonItem rows, a Toolbar and a TextView. Both
 * inflate overloads end in bind, as does a caller that already has an inflated root. bind looks up
 * each child by resource ID in a fixed order and calls the constructor only after every lookup has
 * succeeded. If any lookup fails, no binding is made and a NullPointerException naming the missing
 * ID is thrown. Once built, the object only holds final references and does nothing else.
 */
package com.welvidor.natives.ivp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welvidor.natives.ivp.R;
import com.welvidor.natives.ivp.widget.CommonItem;

/**
 * Instances come from bind only after every lookup succeeded, so each field refers to a view
 * inside the same tree as rootView; nothing here refreshes those references if views are later
 * removed or replaced.
 */
public final class IvpCommonActivitySettingBinding implements ViewBinding {
  /**
   * The object that was passed to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The first view bind looks up; field order from here down matches both the lookup order in bind
   * and the constructor's parameter order.
   */
  @NonNull
  public final MaterialButton btnLoginOut;

  /**
   * The CommonItem rows from itemAbout to itemWindowLive are declared, looked up and passed to the
   * constructor in the same alphabetical order of their field names.
   */
  @NonNull
  public final CommonItem itemAbout;

  @NonNull
  public final CommonItem itemAccountManager;

  @NonNull
  public final CommonItem itemAvatar;

  @NonNull
  public final CommonItem itemBillboard;

  @NonNull
  public final CommonItem itemBindMobile;

  @NonNull
  public final CommonItem itemBlacklist;

  @NonNull
  public final CommonItem itemConch;

  @NonNull
  public final CommonItem itemCustomNotification;

  @NonNull
  public final CommonItem itemDeleteAccount;

  @NonNull
  public final CommonItem itemExchangeCode;

  @NonNull
  public final CommonItem itemFeedback;

  @NonNull
  public final CommonItem itemMystery;

  @NonNull
  public final CommonItem itemNick;

  @NonNull
  public final CommonItem itemPack;

  @NonNull
  public final CommonItem itemPassword;

  @NonNull
  public final CommonItem itemPersonInfo;

  @NonNull
  public final CommonItem itemPersonalized;

  @NonNull
  public final CommonItem itemPostAutoPlay;

  @NonNull
  public final CommonItem itemPrivacy;

  @NonNull
  public final CommonItem itemPrivacySetting;

  @NonNull
  public final CommonItem itemPrivacySummary;

  @NonNull
  public final CommonItem itemPushNotification;

  @NonNull
  public final CommonItem itemSex;

  @NonNull
  public final CommonItem itemShareInfo;

  @NonNull
  public final CommonItem itemTeenager;

  @NonNull
  public final CommonItem itemUpdate;

  @NonNull
  public final CommonItem itemUserInfoProtocol;

  @NonNull
  public final CommonItem itemWindowLive;

  /**
   * The androidx appcompat Toolbar, not the platform android.widget.Toolbar; findChildViewById is
   * generic, so a view of another class under R.id.toolbar fails at the assignment in bind with a
   * ClassCastException rather than with the missing-view message.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDivide;

  /**
   * Arguments come in the order bind looks the views up. Twenty-seven of them are CommonItem, so
   * swapping two still compiles but silently wires the wrong rows.
   */
  public IvpCommonActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnLoginOut, @NonNull CommonItem itemAbout,
      @NonNull CommonItem itemAccountManager, @NonNull CommonItem itemAvatar,
      @NonNull CommonItem itemBillboard, @NonNull CommonItem itemBindMobile,
      @NonNull CommonItem itemBlacklist, @NonNull CommonItem itemConch,
      @NonNull CommonItem itemCustomNotification, @NonNull CommonItem itemDeleteAccount,
      @NonNull CommonItem itemExchangeCode, @NonNull CommonItem itemFeedback, @NonNull CommonItem itemMystery,
      @NonNull CommonItem itemNick, @NonNull CommonItem itemPack,
      @NonNull CommonItem itemPassword, @NonNull CommonItem itemPersonInfo,
      @NonNull CommonItem itemPersonalized,
      @NonNull CommonItem itemPostAutoPlay, @NonNull CommonItem itemPrivacy,
      @NonNull CommonItem itemPrivacySetting, @NonNull CommonItem itemPrivacySummary,
      @NonNull CommonItem itemPushNotification,
      @NonNull CommonItem itemSex, @NonNull CommonItem itemShareInfo,
      @NonNull CommonItem itemTeenager, @NonNull CommonItem itemUpdate,
      @NonNull CommonItem itemUserInfoProtocol, @NonNull CommonItem itemWindowLive, @NonNull Toolbar toolbar, @NonNull TextView tvDivide) {
    // Plain stores with no checks: @NonNull is only an annotation, so a caller that builds the
    // binding directly rather than through bind can pass null and the field will hold it.
    this.rootView = rootView;
    this.btnLoginOut = btnLoginOut;
    this.itemAbout = itemAbout;
    this.itemAccountManager = itemAccountManager;
    this.itemAvatar = itemAvatar;
    this.itemBillboard = itemBillboard;
    this.itemBindMobile = itemBindMobile;
    this.itemBlacklist = itemBlacklist;
    this.itemConch = itemConch;
    this.itemCustomNotification = itemCustomNotification;
    this.itemDeleteAccount = itemDeleteAccount;
    this.itemExchangeCode = itemExchangeCode;
    this.itemFeedback = itemFeedback;
    this.itemMystery = itemMystery;
    this.itemNick = itemNick;
    this.itemPack = itemPack;
    this.itemPassword = itemPassword;
    this.itemPersonInfo = itemPersonInfo;
    this.itemPersonalized = itemPersonalized;
    this.itemPostAutoPlay = itemPostAutoPlay;
    this.itemPrivacy = itemPrivacy;
    this.itemPrivacySetting = itemPrivacySetting;
    this.itemPrivacySummary = itemPrivacySummary;
    this.itemPushNotification = itemPushNotification;
    this.itemSex = itemSex;
    this.itemShareInfo = itemShareInfo;
    this.itemTeenager = itemTeenager;
    this.itemUpdate = itemUpdate;
    this.itemUserInfoProtocol = itemUserInfoProtocol;
    this.itemWindowLive = itemWindowLive;
    this.toolbar = toolbar;
    this.tvDivide = tvDivide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows ViewBinding's View return type to LinearLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static IvpCommonActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout parameters from a parent and is
    // not added to any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvpCommonActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed to false here, because asked to attach, LayoutInflater returns the
    // parent instead of the new root, and bind needs the layout's own root; a given parent still
    // supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.ivp_common_activity_setting, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true the parent must be
    // non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // An inflated root goes through the same lookups as a root given directly to bind, so both
    // routes fail the same way on a missing view.
    return bind(root);
  }

  @NonNull
  public static IvpCommonActivitySettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups stop at the first failure; if item_about and item_sex were both absent, bind would
      // break out right after the item_about lookup with id still R.id.item_about, and item_sex
      // would never be checked.
      id = R.id.btn_login_out;
      MaterialButton btnLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginOut == null) {
        break missingId;
      }

      id = R.id.item_about;
      CommonItem itemAbout = ViewBindings.findChildViewById(rootView, id);
      if (itemAbout == null) {
        break missingId;
      }

      id = R.id.item_account_manager;
      CommonItem itemAccountManager = ViewBindings.findChildViewById(rootView, id);
      if (itemAccountManager == null) {
        break missingId;
      }

      id = R.id.item_avatar;
      CommonItem itemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatar == null) {
        break missingId;
      }

      id = R.id.item_billboard;
      CommonItem itemBillboard = ViewBindings.findChildViewById(rootView, id);
      if (itemBillboard == null) {
        break missingId;
      }

      id = R.id.item_bind_mobile;
      CommonItem itemBindMobile = ViewBindings.findChildViewById(rootView, id);
      if (itemBindMobile == null) {
        break missingId;
      }

      id = R.id.item_blacklist;
      CommonItem itemBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (itemBlacklist == null) {
        break missingId;
      }

      id = R.id.item_conch;
      CommonItem itemConch = ViewBindings.findChildViewById(rootView, id);
      if (itemConch == null) {
        break missingId;
      }

      id = R.id.item_custom_notification;
      CommonItem itemCustomNotification = ViewBindings.findChildViewById(rootView, id);
      if (itemCustomNotification == null) {
        break missingId;
      }

      id = R.id.item_delete_account;
      CommonItem itemDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (itemDeleteAccount == null) {
        break missingId;
      }

      id = R.id.item_exchange_code;
      CommonItem itemExchangeCode = ViewBindings.findChildViewById(rootView, id);
      if (itemExchangeCode == null) {
        break missingId;
      }

      id = R.id.item_feedback;
      CommonItem itemFeedback = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedback == null) {
        break missingId;
      }

      id = R.id.item_mystery;
      CommonItem itemMystery = ViewBindings.findChildViewById(rootView, id);
      if (itemMystery == null) {
        break missingId;
      }

      id = R.id.item_nick;
      CommonItem itemNick = ViewBindings.findChildViewById(rootView, id);
      if (itemNick == null) {
        break missingId;
      }

      id = R.id.item_pack;
      CommonItem itemPack = ViewBindings.findChildViewById(rootView, id);
      if (itemPack == null) {
        break missingId;
      }

      id = R.id.item_password;
      CommonItem itemPassword = ViewBindings.findChildViewById(rootView, id);
      if (itemPassword == null) {
        break missingId;
      }

      // This ID is camelCase in the resources, unlike the snake_case IDs around it, so the lookup
      // works only while the layout uses exactly that spelling.
      id = R.id.itemPersonInfo;
      CommonItem itemPersonInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemPersonInfo == null) {
        break missingId;
      }

      id = R.id.item_personalized;
      CommonItem itemPersonalized = ViewBindings.findChildViewById(rootView, id);
      if (itemPersonalized == null) {
        break missingId;
      }

      id = R.id.item_post_auto_play;
      CommonItem itemPostAutoPlay = ViewBindings.findChildViewById(rootView, id);
      if (itemPostAutoPlay == null) {
        break missingId;
      }

      id = R.id.item_privacy;
      CommonItem itemPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (itemPrivacy == null) {
        break missingId;
      }

      id = R.id.item_privacy_setting;
      CommonItem itemPrivacySetting = ViewBindings.findChildViewById(rootView, id);
      if (itemPrivacySetting == null) {
        break missingId;
      }

      // Another camelCase ID, matched to the layout by its exact spelling like itemPersonInfo
      // above.
      id = R.id.itemPrivacySummary;
      CommonItem itemPrivacySummary = ViewBindings.findChildViewById(rootView, id);
      if (itemPrivacySummary == null) {
        break missingId;
      }

      id = R.id.item_push_notification;
      CommonItem itemPushNotification = ViewBindings.findChildViewById(rootView, id);
      if (itemPushNotification == null) {
        break missingId;
      }

      id = R.id.item_sex;
      CommonItem itemSex = ViewBindings.findChildViewById(rootView, id);
      if (itemSex == null) {
        break missingId;
      }

      // The third camelCase ID in this chain; a layout that spelled it item_share_info would end
      // bind here with the missing-view exception.
      id = R.id.itemShareInfo;
      CommonItem itemShareInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemShareInfo == null) {
        break missingId;
      }

      id = R.id.item_teenager;
      CommonItem itemTeenager = ViewBindings.findChildViewById(rootView, id);
      if (itemTeenager == null) {
        break missingId;
      }

      id = R.id.item_update;
      CommonItem itemUpdate = ViewBindings.findChildViewById(rootView, id);
      if (itemUpdate == null) {
        break missingId;
      }

      id = R.id.item_user_info_protocol;
      CommonItem itemUserInfoProtocol = ViewBindings.findChildViewById(rootView, id);
      if (itemUserInfoProtocol == null) {
        break missingId;
      }

      id = R.id.item_window_live;
      CommonItem itemWindowLive = ViewBindings.findChildViewById(rootView, id);
      if (itemWindowLive == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_divide;
      TextView tvDivide = ViewBindings.findChildViewById(rootView, id);
      if (tvDivide == null) {
        break missingId;
      }

      // Reached only when all thirty-one child views were found.
      return new IvpCommonActivitySettingBinding((LinearLayout) rootView, btnLoginOut, itemAbout,
          itemAccountManager, itemAvatar, itemBillboard, itemBindMobile, itemBlacklist, itemConch,
          itemCustomNotification, itemDeleteAccount, itemExchangeCode, itemFeedback, itemMystery, itemNick, itemPack,
          itemPassword, itemPersonInfo, itemPersonalized, itemPostAutoPlay, itemPrivacy,
          itemPrivacySetting, itemPrivacySummary, itemPushNotification, itemSex, itemShareInfo,
          itemTeenager, itemUpdate, itemUserInfoProtocol, itemWindowLive, toolbar, tvDivide);
    }
    // Reached only by a break, so id holds the ID whose lookup returned null; getResourceName
    // turns the integer into the full package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that does not match this class is reported as a NullPointerException rather than as
    // a partial binding; with only item_avatar absent, the message is the fixed prefix followed by
    // item_avatar's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
