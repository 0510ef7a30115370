/*
 * Binds a LivePkView to its score, timer, progress, result and fan views, an SVGA animation view
 * and three clickable views, looking each one up by resource id. The winning-streak layout and the
 * left and right nav buttons get debounced listeners that all call target.onClick. This binding
 * keeps those three views so unbind can remove their listeners after nulling the target's nineteen
 * fields. A missing or mistyped id makes the constructor throw IllegalStateException naming the
 * field.
 */
package com.welvidor.natives.ivp.chatroom.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvidor.natives.ivp.sdk.R;
import com.opensource.svgaplayer.SVGAImageView;

public class LivePkView_ViewBinding implements Unbinder {
  public LivePkView target;

  /**
   * Together with viewNavLeft and viewNavRight, these are the only references unbind uses to
   * detach listeners.
   */
  public View viewWinningStreak;

  public View viewNavLeft;

  public View viewNavRight;

  @UiThread
  public LivePkView_ViewBinding(LivePkView target) {
    // The single-argument form searches the LivePkView's own hierarchy.
    this(target, target);
  }

  @UiThread
  public LivePkView_ViewBinding(final LivePkView target, View source) {
    this.target = target;

    View view;
    // A LinearLayout that takes clicks; it is looked up untyped first so the same object becomes
    // both mLlWinningStreak and viewWinningStreak.
    view = Utils.findRequiredView(source, R.id.ll_live_pk_winning_streak, "field 'mLlWinningStreak' and method 'onClick'");
    target.mLlWinningStreak = Utils.castView(view, R.id.ll_live_pk_winning_streak, "field 'mLlWinningStreak'", LinearLayout.class);
    viewWinningStreak = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvWinningStreak = Utils.findRequiredViewAsType(source, R.id.iv_live_pk_winning_streak, "field 'mIvWinningStreak'", ImageView.class);
    target.mTvWinningStreak = Utils.findRequiredViewAsType(source, R.id.tv_live_pk_winning_streak, "field 'mTvWinningStreak'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_live_pk, "field 'mProgressBar'", ProgressBar.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_live_pk_time, "field 'mTvTime'", TextView.class);
    // mTvScoreLeft maps to the _a id and mTvScoreRight to _b; the lucky frames keep the same left
    // to a, right to b pairing.
    target.mTvScoreLeft = Utils.findRequiredViewAsType(source, R.id.tv_live_pk_score_a, "field 'mTvScoreLeft'", TextView.class);
    target.mTvScoreRight = Utils.findRequiredViewAsType(source, R.id.tv_live_pk_score_b, "field 'mTvScoreRight'", TextView.class);
    target.mFlLuckyLeft = Utils.findRequiredViewAsType(source, R.id.fl_live_pk_lucky_a, "field 'mFlLuckyLeft'", FrameLayout.class);
    target.mFlLuckyRight = Utils.findRequiredViewAsType(source, R.id.fl_live_pk_lucky_b, "field 'mFlLuckyRight'", FrameLayout.class);
    target.mIvResult = Utils.findRequiredViewAsType(source, R.id.iv_live_pk_result, "field 'mIvResult'", ImageView.class);
    target.mClFan = Utils.findRequiredViewAsType(source, R.id.cl_live_pk_fan, "field 'mClFan'", ConstraintLayout.class);
    target.mIvFanAvatar = Utils.findRequiredViewAsType(source, R.id.iv_live_pk_fan_avatar, "field 'mIvFanAvatar'", ImageView.class);
    target.mTvFanNick = Utils.findRequiredViewAsType(source, R.id.tv_live_pk_fan_nick, "field 'mTvFanNick'", TextView.class);
    target.mIvLoading = Utils.findRequiredViewAsType(source, R.id.iv_live_pk_loading, "field 'mIvLoading'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_live_pk_nav_left, "field 'mBtnNavLeft' and method 'onClick'");
    // Both nav buttons are typed as TextView, so the layout may declare a TextView or any subclass
    // such as Button.
    target.mBtnNavLeft = Utils.castView(view, R.id.btn_live_pk_nav_left, "field 'mBtnNavLeft'", TextView.class);
    viewNavLeft = view;
    // Same onClick handler as the winning-streak layout; the view argument tells them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_live_pk_nav_right, "field 'mBtnNavRight' and method 'onClick'");
    target.mBtnNavRight = Utils.castView(view, R.id.btn_live_pk_nav_right, "field 'mBtnNavRight'", TextView.class);
    viewNavRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // SVGAImageView comes from the svgaplayer library; the cast throws if svgaPkView is declared
    // with another class.
    target.mSVGAPkView = Utils.findRequiredViewAsType(source, R.id.svgaPkView, "field 'mSVGAPkView'", SVGAImageView.class);
    // Only a prefix for side a and a suffix for side b are bound.
    target.mPrefixA = Utils.findRequiredViewAsType(source, R.id.tv_live_pk_score_prefix_a, "field 'mPrefixA'", TextView.class);
    target.mSuffixB = Utils.findRequiredViewAsType(source, R.id.tv_live_pk_score_suffix_b, "field 'mSuffixB'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivePkView target = this.target;
    // Throws on a second unbind, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlWinningStreak = null;
    target.mIvWinningStreak = null;
    target.mTvWinningStreak = null;
    target.mProgressBar = null;
    target.mTvTime = null;
    target.mTvScoreLeft = null;
    target.mTvScoreRight = null;
    target.mFlLuckyLeft = null;
    target.mFlLuckyRight = null;
    target.mIvResult = null;
    target.mClFan = null;
    target.mIvFanAvatar = null;
    target.mTvFanNick = null;
    target.mIvLoading = null;
    target.mBtnNavLeft = null;
    target.mBtnNavRight = null;
    target.mSVGAPkView = null;
    target.mPrefixA = null;
    target.mSuffixB = null;

    // Removing the three listeners drops the anonymous classes that capture target, so these views
    // no longer hold the LivePkView.
    viewWinningStreak.setOnClickListener(null);
    viewWinningStreak = null;
    viewNavLeft.setOnClickListener(null);
    viewNavLeft = null;
    viewNavRight.setOnClickListener(null);
    viewNavRight = null;
  }
}
