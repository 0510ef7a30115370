/*
 * Binds LiveUserDialogFragment to its inflated layout in a single pass. Some views are only stored
 * in fragment fields, one view only gets a click listener, and most clickable views get both.
 * Every click, whichever view it comes from, goes to the fragment's single onViewClicked(View), so
 * that handler must branch on the view passed in. unbind nulls every fragment field and removes
 * every listener, and it throws if called a second time. If source lacks any of the ids, the
 * constructor fails at that lookup.
 */
package com.welvidor.natives.ivp.common.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvidor.natives.ivp.sdk.R;

public class LiveUserDialogFragment_ViewBinding implements Unbinder {
  private LiveUserDialogFragment target;

  /**
   * Each of these ten fields keeps a clickable view so unbind can remove its listener. giftView is
   * the only one with no matching fragment field.
   */
  private View carView;

  private View sealView;

  private View worshipView;

  private View profileView;

  private View kickView;

  private View shutView;

  private View talkView;

  private View whisperView;

  private View focusView;

  private View giftView;

  /**
   * target is final because every anonymous listener below captures it.
   */
  @UiThread
  public LiveUserDialogFragment_ViewBinding(final LiveUserDialogFragment target, View source) {
    this.target = target;

    View view;
    // When a view is both a field and a click source, it is looked up once. The description names
    // both uses, so a missing id reports the field and the method together.
    view = Utils.findRequiredView(source, R.id.iv_live_user_car, "field 'mIvCar' and method 'onViewClicked'");
    // castView checks the view's class. If the car id is not an ImageView in the layout, binding
    // fails here with an error naming mIvCar.
    target.mIvCar = Utils.castView(view, R.id.iv_live_user_car, "field 'mIvCar'", ImageView.class);
    carView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are display-only: they are stored without a listener, so taps on them never
    // reach onViewClicked.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_live_user_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mHostLevel = Utils.findRequiredViewAsType(source, R.id.live_user_host_level, "field 'mHostLevel'", ImageView.class);
    target.mRichLevel = Utils.findRequiredViewAsType(source, R.id.iv_live_user_rich, "field 'mRichLevel'", ImageView.class);
    target.mIvVip = Utils.findRequiredViewAsType(source, R.id.iv_live_user_vip, "field 'mIvVip'", ImageView.class);
    target.mTvNick = Utils.findRequiredViewAsType(source, R.id.tv_live_user_nick, "field 'mTvNick'", TextView.class);
    target.mTvId = Utils.findRequiredViewAsType(source, R.id.tv_live_user_id, "field 'mTvId'", TextView.class);
    // The same find, cast, store and listen steps repeat from here on. The local view is
    // overwritten on each lookup, so its field and holder must be assigned before the next lookup.
    view = Utils.findRequiredView(source, R.id.tv_live_user_seal, "field 'mTvSeal' and method 'onViewClicked'");
    target.mTvSeal = Utils.castView(view, R.id.tv_live_user_seal, "field 'mTvSeal'", TextView.class);
    sealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a FrameLayout container. The listener sits on the container, and the container is
    // what onViewClicked receives as its argument.
    view = Utils.findRequiredView(source, R.id.worship_layout, "field 'mWorshipEntry' and method 'onViewClicked'");
    target.mWorshipEntry = Utils.castView(view, R.id.worship_layout, "field 'mWorshipEntry'", FrameLayout.class);
    worshipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_layout, "field 'mProfileEntry' and method 'onViewClicked'");
    target.mProfileEntry = Utils.castView(view, R.id.profile_layout, "field 'mProfileEntry'", FrameLayout.class);
    profileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The badge RecyclerView is only stored here; nothing in this class sets its adapter or
    // contents.
    target.mRecyclerBadges = Utils.findRequiredViewAsType(source, R.id.recycler_live_user_badges, "field 'mRecyclerBadges'", RecyclerView.class);
    // Kick, shut and talk are each stored as a TextView and are also made clickable.
    view = Utils.findRequiredView(source, R.id.tv_live_user_kick, "field 'mTvKick' and method 'onViewClicked'");
    target.mTvKick = Utils.castView(view, R.id.tv_live_user_kick, "field 'mTvKick'", TextView.class);
    kickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_live_user_shut, "field 'mTvShut' and method 'onViewClicked'");
    target.mTvShut = Utils.castView(view, R.id.tv_live_user_shut, "field 'mTvShut'", TextView.class);
    shutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_live_user_talk, "field 'mTvTalk' and method 'onViewClicked'");
    target.mTvTalk = Utils.castView(view, R.id.tv_live_user_talk, "field 'mTvTalk'", TextView.class);
    talkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_layout, "field 'mWhisperEntry' and method 'onViewClicked'");
    target.mWhisperEntry = Utils.castView(view, R.id.chat_layout, "field 'mWhisperEntry'", FrameLayout.class);
    whisperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_live_user_focus, "field 'mTvFocus' and method 'onViewClicked'");
    target.mTvFocus = Utils.castView(view, R.id.tv_live_user_focus, "field 'mTvFocus'", TextView.class);
    focusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The bottom LinearLayout is stored without a listener.
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_live_user_bottom, "field 'mLlBottom'", LinearLayout.class);
    // The gift view has no fragment field. After binding, it can be reached only through giftView.
    view = Utils.findRequiredView(source, R.id.gift_layout, "method 'onViewClicked'");
    giftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local so the fragment's fields can still be cleared after this.target
    // is nulled.
    LiveUserDialogFragment target = this.target;
    // Without this check, a second call would reach the listener removal below with the view
    // holders already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, including the ones that are also held as click views.
    target.mIvCar = null;
    target.mIvAvatar = null;
    target.mHostLevel = null;
    target.mRichLevel = null;
    target.mIvVip = null;
    target.mTvNick = null;
    target.mTvId = null;
    target.mTvSeal = null;
    target.mWorshipEntry = null;
    target.mProfileEntry = null;
    target.mRecyclerBadges = null;
    target.mTvKick = null;
    target.mTvShut = null;
    target.mTvTalk = null;
    target.mWhisperEntry = null;
    target.mTvFocus = null;
    target.mLlBottom = null;

    // Removing the listeners breaks the link from each view back to the fragment through the
    // captured target.
    carView.setOnClickListener(null);
    carView = null;
    sealView.setOnClickListener(null);
    sealView = null;
    worshipView.setOnClickListener(null);
    worshipView = null;
    profileView.setOnClickListener(null);
    profileView = null;
    kickView.setOnClickListener(null);
    kickView = null;
    shutView.setOnClickListener(null);
    shutView = null;
    talkView.setOnClickListener(null);
    talkView = null;
    whisperView.setOnClickListener(null);
    whisperView = null;
    focusView.setOnClickListener(null);
    focusView = null;
    giftView.setOnClickListener(null);
    giftView = null;
  }
}
