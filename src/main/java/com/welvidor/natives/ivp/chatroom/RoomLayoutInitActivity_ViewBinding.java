/*
 * Looks up the views of a live-room screen by resource id and stores them in fields of a
 * RoomLayoutInitActivity, then hooks click handling onto thirteen of them. The constructor walks a
 * single root view, fills the activity's fields and keeps its own references to every clickable
 * view, each of whose listeners forwards to the activity's onViewClicked. unbind reverses both
 * steps, clearing the activity's fields and detaching the listeners through those kept references.
 * Bind once after the layout is inflated and unbind once; a second unbind throws.
 */
package com.welvidor.natives.ivp.chatroom;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.welvidor.natives.ivp.chatroom.ui.HostOfflineView;
import com.welvidor.natives.ivp.chatroom.ui.LiveBroadcastView;
import com.welvidor.natives.ivp.chatroom.ui.LiveGiftView;
import com.welvidor.natives.ivp.chatroom.ui.LiveHostView;
import com.welvidor.natives.ivp.chatroom.ui.LiveInputView;
import com.welvidor.natives.ivp.chatroom.ui.LivePkView;
import com.welvidor.natives.ivp.chatroom.ui.LiveSpotView;
import com.welvidor.natives.ivp.common.widget.KickShutView;
import com.welvidor.natives.ivp.common.widget.LiveGiftTrackView;
import com.welvidor.natives.ivp.common.widget.LollipopFixedWebView;
import com.welvidor.natives.ivp.gift.HighValueGiftView;
import com.welvidor.natives.ivp.sdk.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class RoomLayoutInitActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets this to null and uses that null to reject a
   * repeated call.
   */
  public RoomLayoutInitActivity target;

  /**
   * This and the twelve View fields below hold the clicked views so unbind can remove their
   * listeners; the activity only gets typed fields for four of them.
   */
  public View tabSweetView;

  public View tabGiftView;

  public View fastGiftView;

  public View oneYuanDrawView;

  public View guardianView;

  public View inputBeforePublicView;

  public View publicTabView;

  public View privateTabView;

  public View gameTabView;

  public View moreTabView;

  public View closeView;

  public View talkEditView;

  public View inputBeforeEmotionView;

  /**
   * Convenience form that searches the whole window's view tree, so the activity's content must
   * already be set or every required lookup fails.
   */
  @UiThread
  public RoomLayoutInitActivity_ViewBinding(RoomLayoutInitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Main binding step, meant for the UI thread; source is the root that every id below is resolved
   * under.
   */
  @UiThread
  public RoomLayoutInitActivity_ViewBinding(final RoomLayoutInitActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the given class,
    // and the quoted text names the field in that error so a broken layout fails here rather than
    // later with a null field.
    target.mRlVideoContainer = Utils.findRequiredViewAsType(source, R.id.rlVideoContainer, "field 'mRlVideoContainer'", RelativeLayout.class);
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layoutContainer, "field 'layoutContainer'", FrameLayout.class);
    target.mCocosContainer = Utils.findRequiredViewAsType(source, R.id.cocosContainer, "field 'mCocosContainer'", FrameLayout.class);
    // Plain findViewById, unlike the required lookups, so backgroundView is null when the layout
    // has no surface_background view, and code using it must allow for that.
    target.backgroundView = source.findViewById(R.id.surface_background);
    target.mHostOfflineView = Utils.findRequiredViewAsType(source, R.id.hostOfflineView, "field 'mHostOfflineView'", HostOfflineView.class);
    target.mSpotView = Utils.findRequiredViewAsType(source, R.id.live_spot_view, "field 'mSpotView'", LiveSpotView.class);
    target.mPkView = Utils.findRequiredViewAsType(source, R.id.live_pk_view, "field 'mPkView'", LivePkView.class);
    target.mBroadcastView = Utils.findRequiredViewAsType(source, R.id.live_broadcast, "field 'mBroadcastView'", LiveBroadcastView.class);
    target.mLiveGiftView = Utils.findRequiredViewAsType(source, R.id.view_live_gift, "field 'mLiveGiftView'", LiveGiftView.class);
    target.mIvPrivatePoint = Utils.findRequiredViewAsType(source, R.id.iv_live_tab_private_point, "field 'mIvPrivatePoint'", ImageView.class);
    // The id is held in a local because it is used twice: once to find the view for its click
    // handler and once to cast it to the field's type, so one lookup serves both.
    int iv_live_tab_sweet = R.id.iv_live_tab_sweet;
    View sweetView = Utils.findRequiredView(source, iv_live_tab_sweet, "method 'onViewClicked'");
    // castView checks the view against ImageView and reports the field name on mismatch; the
    // untyped reference is kept separately for unbind.
    target.mTabSweet = Utils.castView(sweetView, iv_live_tab_sweet, "field 'mTabSweet'", ImageView.class);
    tabSweetView = sweetView;
    // Each listener is butterknife's debouncing kind, which ignores a repeat click that comes in
    // quick succession, and all of them pass the clicked view to the same onViewClicked, so that
    // method can only tell the sources apart from the view it is given.
    sweetView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // The unread count text is bound with no click handler, unlike the sweet tab icon beside it.
    target.mUnreadCount = Utils.findRequiredViewAsType(source, R.id.tv_live_tab_sweet_point, "field 'mUnreadCount'", TextView.class);
    int live_tab_gift = R.id.live_tab_gift;
    View giftView = Utils.findRequiredView(source, live_tab_gift, "method 'onViewClicked'");
    target.mTabGift = Utils.castView(giftView, live_tab_gift, "field 'mTabGift'", ImageView.class);
    tabGiftView = giftView;
    giftView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The only optional lookup here; mIvMoreRed stays null if live_tab_more_point is missing from
    // the layout, so callers must check it.
    target.mIvMoreRed = Utils.findOptionalViewAsType(source, R.id.live_tab_more_point, "field 'mIvMoreRed'", ImageView.class);
    target.mLiveHostView = Utils.findRequiredViewAsType(source, R.id.view_live_host, "field 'mLiveHostView'", LiveHostView.class);
    target.mRecyclerFans = Utils.findRequiredViewAsType(source, R.id.recycler_live_fans, "field 'mRecyclerFans'", RecyclerView.class);
    target.mFlChatContainer = Utils.findRequiredViewAsType(source, R.id.fl_chat_container, "field 'mFlChatContainer'", FrameLayout.class);
    target.mBtnScroll = Utils.findRequiredViewAsType(source, R.id.btn_live_web_scroller, "field 'mBtnScroll'", Button.class);
    // Same find, cast and keep pattern as the tabs above, here for a RelativeLayout that takes
    // clicks as a whole.
    int rl_fast_gift = R.id.rl_fast_gift;
    View fastGiftClickView = Utils.findRequiredView(source, rl_fast_gift, "method 'onViewClicked'");
    target.mRlFastGift = Utils.castView(fastGiftClickView, rl_fast_gift, "field 'mRlFastGift'", RelativeLayout.class);
    fastGiftView = fastGiftClickView;
    fastGiftClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    target.mIvFastGift = Utils.findRequiredViewAsType(source, R.id.iv_fast_gift, "field 'mIvFastGift'", ImageView.class);
    target.mInputView = Utils.findRequiredViewAsType(source, R.id.input_view_live, "field 'mInputView'", LiveInputView.class);
    target.giftTrackView = Utils.findRequiredViewAsType(source, R.id.gift_track_view, "field 'giftTrackView'", LiveGiftTrackView.class);
    target.mRecyclerBadges = Utils.findRequiredViewAsType(source, R.id.recycler_live_badges, "field 'mRecyclerBadges'", RecyclerView.class);
    target.mLlPrivate = Utils.findRequiredViewAsType(source, R.id.ll_live_private, "field 'mLlPrivate'", LinearLayout.class);
    target.mWebViewPrivate = Utils.findRequiredViewAsType(source, R.id.webView_private, "field 'mWebViewPrivate'", LollipopFixedWebView.class);
    target.mKickShutView = Utils.findRequiredViewAsType(source, R.id.kick_shut_view, "field 'mKickShutView'", KickShutView.class);
    target.mIvBroadcastNav = Utils.findRequiredViewAsType(source, R.id.iv_live_last_host, "field 'mIvBroadcastNav'", ImageView.class);
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_live_bottom, "field 'mLlBottom'", LinearLayout.class);
    // The one-yuan frame takes clicks while its countdown text, bound next, is only a field.
    int fl_live_one_yuan = R.id.fl_live_one_yuan;
    View oneYuanView = Utils.findRequiredView(source, fl_live_one_yuan, "method 'onViewClicked'");
    target.mFlOneYuanDraw = Utils.castView(oneYuanView, fl_live_one_yuan, "field 'mFlOneYuanDraw'", FrameLayout.class);
    oneYuanDrawView = oneYuanView;
    oneYuanView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    target.mTvOneYuanDrawTimer = Utils.findRequiredViewAsType(source, R.id.tv_live_one_yuan_countdown, "field 'mTvOneYuanDrawTimer'", TextView.class);
    target.mHighValueGiftView = Utils.findRequiredViewAsType(source, R.id.high_value_gift_view, "field 'mHighValueGiftView'", HighValueGiftView.class);
    target.mMaskLayout = Utils.findRequiredViewAsType(source, R.id.mask_layout, "field 'mMaskLayout'", ConstraintLayout.class);
    target.mMaskLoading = Utils.findRequiredViewAsType(source, R.id.mask_loading, "field 'mMaskLoading'", ImageView.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'mRoot'", ConstraintLayout.class);
    target.mBottomContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mBottomContainer'", FrameLayout.class);
    target.mBottomTabLayout = Utils.findRequiredViewAsType(source, R.id.cl_live_bottom_bar, "field 'mBottomTabLayout'", ConstraintLayout.class);
    // From here on the clickable views get no activity field; only this binding holds them, purely
    // so their listeners can be removed.
    guardianView = Utils.findRequiredView(source, R.id.iv_live_guardian, "method 'onViewClicked'");
    guardianView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    inputBeforePublicView = Utils.findRequiredView(source, R.id.iv_live_input_before_public, "method 'onViewClicked'");
    inputBeforePublicView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    publicTabView = Utils.findRequiredView(source, R.id.live_tab_public, "method 'onViewClicked'");
    publicTabView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    privateTabView = Utils.findRequiredView(source, R.id.live_tab_private, "method 'onViewClicked'");
    privateTabView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    gameTabView = Utils.findRequiredView(source, R.id.live_tab_game, "method 'onViewClicked'");
    gameTabView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    moreTabView = Utils.findRequiredView(source, R.id.live_tab_more, "method 'onViewClicked'");
    moreTabView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The close control goes through the same debounced listener, so a fast double tap reaches
    // onViewClicked once rather than twice.
    closeView = Utils.findRequiredView(source, R.id.iv_live_close, "method 'onViewClicked'");
    closeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The talk edit view is bound for clicks only, so tapping it is routed to onViewClicked like
    // the buttons.
    talkEditView = Utils.findRequiredView(source, R.id.input_talk_edt, "method 'onViewClicked'");
    talkEditView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    inputBeforeEmotionView = Utils.findRequiredView(source, R.id.iv_live_input_before_emotion, "method 'onViewClicked'");
    inputBeforeEmotionView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must run at most once per binding and only after construction, because the click fields it
   * clears are all set in the constructor.
   */
  @Override
  public void unbind() {
    RoomLayoutInitActivity target = this.target;
    // Reading and clearing target before any other work means a second call fails at once instead
    // of touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every activity field the constructor assigned is nulled, including the optional mIvMoreRed
    // and the possibly null backgroundView, so the activity keeps no view references after
    // unbinding.
    target.mRlVideoContainer = null;
    target.layoutContainer = null;
    target.mCocosContainer = null;
    target.backgroundView = null;
    target.mHostOfflineView = null;
    target.mSpotView = null;
    target.mPkView = null;
    target.mBroadcastView = null;
    target.mLiveGiftView = null;
    target.mIvPrivatePoint = null;
    target.mTabSweet = null;
    target.mUnreadCount = null;
    target.mTabGift = null;
    target.mIvMoreRed = null;
    target.mLiveHostView = null;
    target.mRecyclerFans = null;
    target.mFlChatContainer = null;
    target.mBtnScroll = null;
    target.mRlFastGift = null;
    target.mIvFastGift = null;
    target.mInputView = null;
    target.giftTrackView = null;
    target.mRecyclerBadges = null;
    target.mLlPrivate = null;
    target.mWebViewPrivate = null;
    target.mKickShutView = null;
    target.mIvBroadcastNav = null;
    target.mLlBottom = null;
    target.mFlOneYuanDraw = null;
    target.mTvOneYuanDrawTimer = null;
    target.mHighValueGiftView = null;
    target.mMaskLayout = null;
    target.mMaskLoading = null;
    target.mRoot = null;
    target.mBottomContainer = null;
    target.mBottomTabLayout = null;

    // Each anonymous listener captures target, so removing them breaks the link from the views
    // back to the activity; the fields are then nulled so this binding drops its own hold as well.
    tabSweetView.setOnClickListener(null);
    tabSweetView = null;
    tabGiftView.setOnClickListener(null);
    tabGiftView = null;
    fastGiftView.setOnClickListener(null);
    fastGiftView = null;
    oneYuanDrawView.setOnClickListener(null);
    oneYuanDrawView = null;
    guardianView.setOnClickListener(null);
    guardianView = null;
    inputBeforePublicView.setOnClickListener(null);
    inputBeforePublicView = null;
    publicTabView.setOnClickListener(null);
    publicTabView = null;
    privateTabView.setOnClickListener(null);
    privateTabView = null;
    gameTabView.setOnClickListener(null);
    gameTabView = null;
    moreTabView.setOnClickListener(null);
    moreTabView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    talkEditView.setOnClickListener(null);
    talkEditView = null;
    inputBeforeEmotionView.setOnClickListener(null);
    inputBeforeEmotionView = null;
  }
}
