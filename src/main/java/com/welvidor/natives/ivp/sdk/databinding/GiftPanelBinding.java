/*
 * Keeps typed references to the views of the gift_panel layout so callers can use them without
 * their own id lookups. Either call one of the inflate methods, which inflate the layout and pass
 * the new root to bind, or call bind directly on a root inflated elsewhere. bind looks up
 * forty-one child views by id in a fixed order and builds the object only once every one is found.
 * The first absent id stops the process with a NullPointerException that names it. The fields are
 * final, so the references cannot be reassigned, but the views they point to stay live and can
 * change.
 */
package com.welvidor.natives.ivp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import carbon.widget.ImageView;
import carbon.widget.LinearLayout;
import carbon.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.welvidor.natives.ivp.chatroom.gift.widget.GiftBannerView;
import com.welvidor.natives.ivp.chatroom.gift.widget.ViewPager2WithTabsIndicator;
import com.welvidor.natives.ivp.sdk.R;

/**
 * Every public field is set once by the constructor, so a binding for a different view tree needs
 * a new instance from inflate or bind.
 */
public final class GiftPanelBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the very view passed to bind, not one found by id.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout activityLayout;

  @NonNull
  public final MaterialButton btnLiveGiftAdd;

  @NonNull
  public final MaterialButton btnSendGift;

  @NonNull
  public final ConstraintLayout clLiveGiftAccount;

  @NonNull
  public final Button confirmGiftNum;

  /**
   * Typed as the carbon TextView from the imports, as are sendTimes and tvGiftNum, so the view
   * under current_receiver must be of that class or a subclass.
   */
  @NonNull
  public final TextView currentReceiver;

  /**
   * Uses the carbon ConstraintLayout rather than the androidx one used for rootView and the other
   * ConstraintLayout fields. The lookup for edit_gift_num_layout has to yield that class.
   */
  @NonNull
  public final carbon.widget.ConstraintLayout editGiftNumLayout;

  @NonNull
  public final LinearLayout frameLiveGift;

  @NonNull
  public final GiftBannerView giftBannerView;

  @NonNull
  public final ConstraintLayout giftLayout;

  @NonNull
  public final EditText giftNumEditor;

  @NonNull
  public final ViewPager2WithTabsIndicator indicatorGift;

  @NonNull
  public final ImageView inputBg;

  /**
   * The platform ImageView, while inputBg uses the carbon ImageView from the imports. Changing
   * either view's class in the layout means changing its field type here.
   */
  @NonNull
  public final android.widget.ImageView ivStorePoint;

  @NonNull
  public final ConstraintLayout llGiftTabs;

  @NonNull
  public final ConstraintLayout llLiveGiftMenu;

  /**
   * This field and every other fully qualified TextView field use the platform class, not the
   * carbon TextView imported at the top.
   */
  @NonNull
  public final android.widget.TextView multiple;

  @NonNull
  public final CheckBox quickModeCheckbox;

  /**
   * The platform LinearLayout, while frameLiveGift uses the carbon LinearLayout from the imports.
   */
  @NonNull
  public final android.widget.LinearLayout rechargeClickGroup;

  @NonNull
  public final TextView sendTimes;

  @NonNull
  public final Space space;

  @NonNull
  public final android.widget.TextView tvGiftConch;

  @NonNull
  public final android.widget.TextView tvGiftExclusive;

  @NonNull
  public final TextView tvGiftNum;

  @NonNull
  public final android.widget.TextView tvGiftSwellTicket;

  @NonNull
  public final android.widget.TextView tvGifthot;

  @NonNull
  public final android.widget.TextView tvGiftlucky;

  @NonNull
  public final android.widget.TextView tvGiftluxury;

  @NonNull
  public final android.widget.TextView tvGodwealthTimer;

  @NonNull
  public final android.widget.TextView tvMyGoldBeanNum;

  @NonNull
  public final android.widget.TextView tvStore;

  @NonNull
  public final ViewPager2 vpGift;

  /**
   * Typed as plain View, so any view class under empty_area is accepted and only its absence fails
   * bind.
   */
  @NonNull
  public final View emptyArea;

  @NonNull
  public final FrameLayout insetsPaddingContainer;

  @NonNull
  public final android.widget.LinearLayout llGiftValueLimit;

  @NonNull
  public final android.widget.TextView rechargeTag;

  @NonNull
  public final android.widget.TextView sendGiftOnRankHint;

  @NonNull
  public final android.widget.TextView tvSolsaTixSetting;

  @NonNull
  public final android.widget.LinearLayout limitHintLayout;

  @NonNull
  public final android.widget.TextView limitHintText;

  @NonNull
  public final android.widget.TextView limitHintButton;

  public GiftPanelBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout activityLayout,
      @NonNull MaterialButton btnLiveGiftAdd, @NonNull MaterialButton btnSendGift,
      @NonNull ConstraintLayout clLiveGiftAccount, @NonNull Button confirmGiftNum,
      @NonNull TextView currentReceiver,
      @NonNull carbon.widget.ConstraintLayout editGiftNumLayout, @NonNull LinearLayout frameLiveGift,
      @NonNull GiftBannerView giftBannerView, @NonNull ConstraintLayout giftLayout,
      @NonNull EditText giftNumEditor,
      @NonNull ViewPager2WithTabsIndicator indicatorGift, @NonNull ImageView inputBg,
      @NonNull android.widget.ImageView ivStorePoint,
      @NonNull ConstraintLayout llGiftTabs, @NonNull ConstraintLayout llLiveGiftMenu,
      @NonNull android.widget.TextView multiple,
      @NonNull CheckBox quickModeCheckbox, @NonNull android.widget.LinearLayout rechargeClickGroup,
      @NonNull TextView sendTimes, @NonNull Space space,
      @NonNull android.widget.TextView tvGiftConch, @NonNull android.widget.TextView tvGiftExclusive,
      @NonNull TextView tvGiftNum,
      @NonNull android.widget.TextView tvGiftSwellTicket, @NonNull android.widget.TextView tvGifthot,
      @NonNull android.widget.TextView tvGiftlucky, @NonNull android.widget.TextView tvGiftluxury,
      @NonNull android.widget.TextView tvGodwealthTimer,
      @NonNull android.widget.TextView tvMyGoldBeanNum,
      @NonNull android.widget.TextView tvStore, @NonNull ViewPager2 vpGift,
      @NonNull View emptyArea,
      @NonNull FrameLayout insetsPaddingContainer,
      @NonNull android.widget.LinearLayout llGiftValueLimit,
      @NonNull android.widget.TextView rechargeTag,
      @NonNull android.widget.TextView sendGiftOnRankHint,
      @NonNull android.widget.TextView tvSolsaTixSetting,
      @NonNull android.widget.LinearLayout limitHintLayout,
      @NonNull android.widget.TextView limitHintText,
      @NonNull android.widget.TextView limitHintButton) {
    this.rootView = rootView;
    this.activityLayout = activityLayout;
    this.btnLiveGiftAdd = btnLiveGiftAdd;
    this.btnSendGift = btnSendGift;
    this.clLiveGiftAccount = clLiveGiftAccount;
    this.confirmGiftNum = confirmGiftNum;
    this.currentReceiver = currentReceiver;
    this.editGiftNumLayout = editGiftNumLayout;
    this.frameLiveGift = frameLiveGift;
    this.giftBannerView = giftBannerView;
    this.giftLayout = giftLayout;
    this.giftNumEditor = giftNumEditor;
    this.indicatorGift = indicatorGift;
    this.inputBg = inputBg;
    this.ivStorePoint = ivStorePoint;
    this.llGiftTabs = llGiftTabs;
    this.llLiveGiftMenu = llLiveGiftMenu;
    this.multiple = multiple;
    this.quickModeCheckbox = quickModeCheckbox;
    this.rechargeClickGroup = rechargeClickGroup;
    this.sendTimes = sendTimes;
    this.space = space;
    this.tvGiftConch = tvGiftConch;
    this.tvGiftExclusive = tvGiftExclusive;
    this.tvGiftNum = tvGiftNum;
    this.tvGiftSwellTicket = tvGiftSwellTicket;
    this.tvGifthot = tvGifthot;
    this.tvGiftlucky = tvGiftlucky;
    this.tvGiftluxury = tvGiftluxury;
    this.tvGodwealthTimer = tvGodwealthTimer;
    this.tvMyGoldBeanNum = tvMyGoldBeanNum;
    this.tvStore = tvStore;
    this.vpGift = vpGift;
    this.emptyArea = emptyArea;
    this.insetsPaddingContainer = insetsPaddingContainer;
    this.llGiftValueLimit = llGiftValueLimit;
    this.rechargeTag = rechargeTag;
    this.sendGiftOnRankHint = sendGiftOnRankHint;
    this.tvSolsaTixSetting = tvSolsaTixSetting;
    this.limitHintLayout = limitHintLayout;
    this.limitHintText = limitHintText;
    this.limitHintButton = limitHintButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from parent
    // without attaching. The return value is therefore always the layout's own root, not parent,
    // and any attachment happens just below.
    View root = inflater.inflate(R.layout.gift_panel, parent, false);
    if (attachToParent) {
      // Attaches the root before bind runs. If bind then throws, the root stays in parent.
      parent.addView(root);
    }
    // Routes inflated roots through the same lookups as external callers, so both paths fail the
    // same way on a layout that lacks a view.
    return bind(root);
  }

  @NonNull
  public static GiftPanelBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below, reporting its id.
    int id;
    // id is set before each lookup, so when a break leaves the block it still holds the id that
    // was not found. Lookups run in source order, so only the first absent view is reported even
    // if several are missing.
    missingId: {
      id = R.id.activity_layout;
      // findChildViewById searches beneath rootView and returns null when nothing has the id. Its
      // result is cast to the local's declared type, so a wrong class throws ClassCastException
      // here instead of yielding null.
      FrameLayout activityLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityLayout == null) {
        break missingId;
      }

      id = R.id.btn_live_gift_add;
      MaterialButton btnLiveGiftAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnLiveGiftAdd == null) {
        break missingId;
      }

      // Example: if the layout lacks btn_sendGift, the two lookups above succeed, id becomes
      // R.id.btn_sendGift, the null check breaks out, and the exception message ends with that
      // entry's resource name.
      id = R.id.btn_sendGift;
      MaterialButton btnSendGift = ViewBindings.findChildViewById(rootView, id);
      if (btnSendGift == null) {
        break missingId;
      }

      id = R.id.cl_live_gift_account;
      ConstraintLayout clLiveGiftAccount = ViewBindings.findChildViewById(rootView, id);
      if (clLiveGiftAccount == null) {
        break missingId;
      }

      id = R.id.confirm_gift_num;
      Button confirmGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (confirmGiftNum == null) {
        break missingId;
      }

      id = R.id.current_receiver;
      TextView currentReceiver = ViewBindings.findChildViewById(rootView, id);
      if (currentReceiver == null) {
        break missingId;
      }

      id = R.id.edit_gift_num_layout;
      // The local must keep the carbon type to match the field and the constructor parameter, or
      // the constructor call below will not compile.
      carbon.widget.ConstraintLayout editGiftNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (editGiftNumLayout == null) {
        break missingId;
      }

      id = R.id.frame_live_gift;
      LinearLayout frameLiveGift = ViewBindings.findChildViewById(rootView, id);
      if (frameLiveGift == null) {
        break missingId;
      }

      id = R.id.gift_banner_view;
      GiftBannerView giftBannerView = ViewBindings.findChildViewById(rootView, id);
      if (giftBannerView == null) {
        break missingId;
      }

      id = R.id.gift_layout;
      ConstraintLayout giftLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftLayout == null) {
        break missingId;
      }

      id = R.id.gift_num_editor;
      EditText giftNumEditor = ViewBindings.findChildViewById(rootView, id);
      if (giftNumEditor == null) {
        break missingId;
      }

      id = R.id.indicator_gift;
      ViewPager2WithTabsIndicator indicatorGift = ViewBindings.findChildViewById(rootView, id);
      if (indicatorGift == null) {
        break missingId;
      }

      id = R.id.input_bg;
      ImageView inputBg = ViewBindings.findChildViewById(rootView, id);
      if (inputBg == null) {
        break missingId;
      }

      id = R.id.iv_store_point;
      android.widget.ImageView ivStorePoint = ViewBindings.findChildViewById(rootView, id);
      if (ivStorePoint == null) {
        break missingId;
      }

      id = R.id.ll_gift_tabs;
      ConstraintLayout llGiftTabs = ViewBindings.findChildViewById(rootView, id);
      if (llGiftTabs == null) {
        break missingId;
      }

      id = R.id.ll_live_gift_menu;
      ConstraintLayout llLiveGiftMenu = ViewBindings.findChildViewById(rootView, id);
      if (llLiveGiftMenu == null) {
        break missingId;
      }

      id = R.id.multiple;
      android.widget.TextView multiple = ViewBindings.findChildViewById(rootView, id);
      if (multiple == null) {
        break missingId;
      }

      id = R.id.quick_mode_checkbox;
      CheckBox quickModeCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (quickModeCheckbox == null) {
        break missingId;
      }

      id = R.id.recharge_click_group;
      android.widget.LinearLayout rechargeClickGroup = ViewBindings.findChildViewById(rootView, id);
      if (rechargeClickGroup == null) {
        break missingId;
      }

      id = R.id.send_times;
      TextView sendTimes = ViewBindings.findChildViewById(rootView, id);
      if (sendTimes == null) {
        break missingId;
      }

      id = R.id.space;
      // A Space view takes up room but draws nothing, yet bind still requires it and fails if it
      // is removed from the layout.
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_giftConch;
      android.widget.TextView tvGiftConch = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftConch == null) {
        break missingId;
      }

      id = R.id.tv_giftExclusive;
      android.widget.TextView tvGiftExclusive = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftExclusive == null) {
        break missingId;
      }

      id = R.id.tv_giftNum;
      TextView tvGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftNum == null) {
        break missingId;
      }

      id = R.id.tv_gift_swell_ticket;
      android.widget.TextView tvGiftSwellTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftSwellTicket == null) {
        break missingId;
      }

      id = R.id.tv_gifthot;
      android.widget.TextView tvGifthot = ViewBindings.findChildViewById(rootView, id);
      if (tvGifthot == null) {
        break missingId;
      }

      id = R.id.tv_giftlucky;
      android.widget.TextView tvGiftlucky = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftlucky == null) {
        break missingId;
      }

      id = R.id.tv_giftluxury;
      android.widget.TextView tvGiftluxury = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftluxury == null) {
        break missingId;
      }

      id = R.id.tv_godwealthTimer;
      android.widget.TextView tvGodwealthTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvGodwealthTimer == null) {
        break missingId;
      }

      id = R.id.tv_myGoldBeanNum;
      android.widget.TextView tvMyGoldBeanNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMyGoldBeanNum == null) {
        break missingId;
      }

      id = R.id.tv_store;
      android.widget.TextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      id = R.id.vp_gift;
      ViewPager2 vpGift = ViewBindings.findChildViewById(rootView, id);
      if (vpGift == null) {
        break missingId;
      }

      id = R.id.empty_area;
      // Declared as View, so this lookup can fail only on absence, never on class.
      View emptyArea = ViewBindings.findChildViewById(rootView, id);
      if (emptyArea == null) {
        break missingId;
      }

      id = R.id.insets_padding_container;
      FrameLayout insetsPaddingContainer = ViewBindings.findChildViewById(rootView, id);
      if (insetsPaddingContainer == null) {
        break missingId;
      }

      id = R.id.ll_gift_value_limit;
      android.widget.LinearLayout llGiftValueLimit = ViewBindings.findChildViewById(rootView, id);
      if (llGiftValueLimit == null) {
        break missingId;
      }

      id = R.id.recharge_tag;
      android.widget.TextView rechargeTag = ViewBindings.findChildViewById(rootView, id);
      if (rechargeTag == null) {
        break missingId;
      }

      id = R.id.send_gift_on_rank_hint;
      android.widget.TextView sendGiftOnRankHint = ViewBindings.findChildViewById(rootView, id);
      if (sendGiftOnRankHint == null) {
        break missingId;
      }

      id = R.id.tv_solsa_tix_setting;
      android.widget.TextView tvSolsaTixSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSolsaTixSetting == null) {
        break missingId;
      }

      id = R.id.limit_hint_layout;
      android.widget.LinearLayout limitHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (limitHintLayout == null) {
        break missingId;
      }

      id = R.id.limit_hint_text;
      android.widget.TextView limitHintText = ViewBindings.findChildViewById(rootView, id);
      if (limitHintText == null) {
        break missingId;
      }

      // Last lookup in the order. Reaching the return below means all forty-one lookups returned
      // non-null.
      id = R.id.limit_hint_button;
      android.widget.TextView limitHintButton = ViewBindings.findChildViewById(rootView, id);
      if (limitHintButton == null) {
        break missingId;
      }

      // The cast of rootView happens only after every child is found. A root that is not a
      // ConstraintLayout therefore surfaces as ClassCastException here, not earlier.
      return new GiftPanelBinding((ConstraintLayout) rootView, activityLayout, btnLiveGiftAdd,
          btnSendGift, clLiveGiftAccount, confirmGiftNum, currentReceiver, editGiftNumLayout,
          frameLiveGift, giftBannerView, giftLayout, giftNumEditor, indicatorGift, inputBg,
          ivStorePoint, llGiftTabs, llLiveGiftMenu, multiple, quickModeCheckbox, rechargeClickGroup,
          sendTimes, space, tvGiftConch, tvGiftExclusive, tvGiftNum, tvGiftSwellTicket, tvGifthot,
          tvGiftlucky, tvGiftluxury, tvGodwealthTimer, tvMyGoldBeanNum, tvStore, vpGift,
          emptyArea, insetsPaddingContainer, llGiftValueLimit, rechargeTag, sendGiftOnRankHint, tvSolsaTixSetting,
          limitHintLayout, limitHintText, limitHintButton);
    }
    // Reached only through a break. getResourceName turns the numeric id into the form
    // package:type/entry and throws Resources.NotFoundException if the resources do not know the
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name, so a log line shows which
    // view was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
