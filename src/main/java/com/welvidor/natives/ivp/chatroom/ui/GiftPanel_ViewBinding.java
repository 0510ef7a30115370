/*
 * Wires a GiftPanel to its layout. The constructor first finds the banner, the gift pager view,
 * the bean count text and the quick-mode check image. It then finds nine clickable views, and
 * every click on them goes to target.onClickView through a debouncing listener. Seven of the
 * clickable views are also stored in target fields, while the week-card banner and the quick-mode
 * row are only listened to. Each clickable view is kept in a field here, so unbind can remove its
 * listener after clearing the target; unbind can run only once.
 */
package com.welvidor.natives.ivp.chatroom.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import carbon.widget.LinearLayout;

import com.welvidor.natives.ivp.gift.GiftBannerView;
import com.welvidor.natives.ivp.sdk.R;

/**
 * The target reference doubles as the bound or unbound flag that unbind checks.
 */
public class GiftPanel_ViewBinding implements Unbinder {
  public GiftPanel target;

  /**
   * One saved reference per clickable view; unbind dereferences each one, and the constructor sets
   * all of them because every lookup is required.
   */
  public View tvGiftNumView;
  public View llSendTimesView;
  public View tvGiftUserView;
  public View btnSendView;
  public View tvGodWealthTimerView;
  public View btnAddView;
  public View tvRayStoneView;
  public View weekCardBannerView;
  public View quickModeView;

  /**
   * Searches the panel's own hierarchy for every id.
   */
  @UiThread
  public GiftPanel_ViewBinding(GiftPanel target) {
    this(target, target);
  }

  @UiThread
  public GiftPanel_ViewBinding(final GiftPanel target, View source) {
    this.target = target;

    View view;
    // These four views only fill fields and get no click handling; GiftView here is the gift pager
    // class from this package.
    target.mGiftBannerView = Utils.findRequiredViewAsType(source, R.id.gift_banner_view, "field 'mGiftBannerView'", GiftBannerView.class);
    target.mGiftView = Utils.findRequiredViewAsType(source, R.id.giftview, "field 'mGiftView'", GiftView.class);
    target.mTvMyGoldBeanNum = Utils.findRequiredViewAsType(source, R.id.tv_myGoldBeanNum, "field 'mTvMyGoldBeanNum'", TextView.class);
    target.mIvQuickChecked = Utils.findRequiredViewAsType(source, R.id.iv_checked, "field 'mIvQuickChecked'", ImageView.class);
    // Found once as a plain View, so one reference serves both the listener and the typed field.
    view = Utils.findRequiredView(source, R.id.tv_giftNum, "field 'mTvGiftNum' and method 'onClickView'");
    target.mTvGiftNum = Utils.castView(view, R.id.tv_giftNum, "field 'mTvGiftNum'", TextView.class);
    tvGiftNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_send_times, "field 'mLlSendTimes' and method 'onClickView'");
    // The cast is to the carbon LinearLayout imported above, so a platform LinearLayout under this
    // id fails the cast.
    target.mLlSendTimes = Utils.castView(view, R.id.ll_send_times, "field 'mLlSendTimes'", LinearLayout.class);
    llSendTimesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_giftUser, "field 'mTvGiftUser' and method 'onClickView'");
    // Written fully qualified because the TextView import already names the platform class, while
    // this field expects the carbon TextView.
    target.mTvGiftUser = Utils.castView(view, R.id.tv_giftUser, "field 'mTvGiftUser'", carbon.widget.TextView.class);
    tvGiftUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    // Every listener forwards the clicked view itself, so onClickView has to tell the sources
    // apart by their ids.
    view = Utils.findRequiredView(source, R.id.btn_sendGift, "field 'mBtnSend' and method 'onClickView'");
    target.mBtnSend = Utils.castView(view, R.id.btn_sendGift, "field 'mBtnSend'", Button.class);
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_godwealthTimer, "field 'mTvGodWealthTimer' and method 'onClickView'");
    target.mTvGodWealthTimer = Utils.castView(view, R.id.tv_godwealthTimer, "field 'mTvGodWealthTimer'", TextView.class);
    tvGodWealthTimerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_live_gift_add, "field 'mBtnAdd' and method 'onClickView'");
    target.mBtnAdd = Utils.castView(view, R.id.btn_live_gift_add, "field 'mBtnAdd'", Button.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gift_ray_stone, "field 'mTvRayStone' and method 'onClickView'");
    target.mTvRayStone = Utils.castView(view, R.id.tv_gift_ray_stone, "field 'mTvRayStone'", TextView.class);
    tvRayStoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    // No field is assigned for this view, because the description names only the method; the saved
    // reference is the only handle unbind has on it.
    view = Utils.findRequiredView(source, R.id.iv_week_card_banner, "method 'onClickView'");
    weekCardBannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_quickMode, "method 'onClickView'");
    quickModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftPanel target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the eleven typed fields are cleared on the target; the two listener-only views never
    // had target fields.
    target.mGiftBannerView = null;
    target.mGiftView = null;
    target.mTvMyGoldBeanNum = null;
    target.mIvQuickChecked = null;
    target.mTvGiftNum = null;
    target.mLlSendTimes = null;
    target.mTvGiftUser = null;
    target.mBtnSend = null;
    target.mTvGodWealthTimer = null;
    target.mBtnAdd = null;
    target.mTvRayStone = null;

    // Each listener is detached before its saved reference is dropped, so the views stop calling
    // into a released panel.
    tvGiftNumView.setOnClickListener(null);
    tvGiftNumView = null;
    llSendTimesView.setOnClickListener(null);
    llSendTimesView = null;
    tvGiftUserView.setOnClickListener(null);
    tvGiftUserView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    tvGodWealthTimerView.setOnClickListener(null);
    tvGodWealthTimerView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    tvRayStoneView.setOnClickListener(null);
    tvRayStoneView = null;
    weekCardBannerView.setOnClickListener(null);
    weekCardBannerView = null;
    quickModeView.setOnClickListener(null);
    quickModeView = null;
  }
}
