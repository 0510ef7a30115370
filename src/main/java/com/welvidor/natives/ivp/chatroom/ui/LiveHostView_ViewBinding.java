/*
 * Binds a LiveHostView's avatar, nickname, id, follow button, love image and the pk fail and lock
 * views by resource id. Debounced clicks from four views all go to the single target.onViewClicked
 * handler. Three of those clicked views are also stored in target fields, while
 * ll_live_host_middle is held only by this binding. unbind nulls the eight target fields, then
 * detaches all four listeners through the binding's own references.
 */
package com.welvidor.natives.ivp.chatroom.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvidor.natives.ivp.sdk.R;

public class LiveHostView_ViewBinding implements Unbinder {
  public LiveHostView target;

  public View viewAvatar;

  public View viewFollow;

  public View viewLock;

  /**
   * The only reference to ll_live_host_middle; without it unbind could not reach that view to
   * detach its listener.
   */
  public View viewMiddle;

  @UiThread
  public LiveHostView_ViewBinding(LiveHostView target) {
    this(target, target);
  }

  @UiThread
  public LiveHostView_ViewBinding(final LiveHostView target, View source) {
    this.target = target;

    View view;
    // Found untyped first so one object serves both as the ImageView field mIvAvatar and as the
    // listener holder in viewAvatar.
    view = Utils.findRequiredView(source, R.id.iv_live_host_avatar, "field 'mIvAvatar' and method 'onViewClicked'");
    target.mIvAvatar = Utils.castView(view, R.id.iv_live_host_avatar, "field 'mIvAvatar'", ImageView.class);
    viewAvatar = view;
    // All four listeners forward to the same onViewClicked, so the clicked view passed in is what
    // separates avatar, follow, lock and middle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvNick = Utils.findRequiredViewAsType(source, R.id.tv_live_host_nick, "field 'mTvNick'", TextView.class);
    target.mTvId = Utils.findRequiredViewAsType(source, R.id.tv_live_host_id, "field 'mTvId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_live_host_follow, "field 'mButFollow' and method 'onViewClicked'");
    target.mButFollow = Utils.castView(view, R.id.btn_live_host_follow, "field 'mButFollow'", ImageView.class);
    viewFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLoveView = Utils.findRequiredViewAsType(source, R.id.iv_live_host_love, "field 'mLoveView'", ImageView.class);
    target.mLlPkFail = Utils.findRequiredViewAsType(source, R.id.ll_live_host_pk_fail, "field 'mLlPkFail'", LinearLayout.class);
    target.mIvPkFailTwo = Utils.findRequiredViewAsType(source, R.id.iv_live_host_pk_fail_two, "field 'mIvPkFailTwo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_live_host_pk_lock, "field 'mFlLock' and method 'onViewClicked'");
    target.mFlLock = Utils.castView(view, R.id.fl_live_host_pk_lock, "field 'mFlLock'", FrameLayout.class);
    viewLock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names only the method because no target field receives this view.
    view = Utils.findRequiredView(source, R.id.ll_live_host_middle, "method 'onViewClicked'");
    viewMiddle = view;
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
    LiveHostView target = this.target;
    // Guard against a second unbind: the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mTvNick = null;
    target.mTvId = null;
    target.mButFollow = null;
    target.mLoveView = null;
    target.mLlPkFail = null;
    target.mIvPkFailTwo = null;
    target.mFlLock = null;

    // Listeners are removed after the fields are cleared, using the view fields held here rather
    // than the target's.
    viewAvatar.setOnClickListener(null);
    viewAvatar = null;
    viewFollow.setOnClickListener(null);
    viewFollow = null;
    viewLock.setOnClickListener(null);
    viewLock = null;
    viewMiddle.setOnClickListener(null);
    viewMiddle = null;
  }
}
