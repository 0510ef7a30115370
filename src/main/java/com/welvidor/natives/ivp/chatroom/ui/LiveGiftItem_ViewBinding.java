/*
 * Looks up six child views of a LiveGiftItem by resource id and stores them in the target's
 * fields; no click listeners are attached, so unbind only has to null those fields.
 */
package com.welvidor.natives.ivp.chatroom.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvidor.natives.ivp.sdk.R;

public class LiveGiftItem_ViewBinding implements Unbinder {
  public LiveGiftItem target;

  @UiThread
  public LiveGiftItem_ViewBinding(LiveGiftItem target) {
    // Passes the item itself as the search root, so the ids are resolved within its own hierarchy.
    this(target, target);
  }

  @UiThread
  public LiveGiftItem_ViewBinding(LiveGiftItem target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // has another type; fields set on earlier lines stay assigned.
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_live_gift_bg, "field 'mIvBg'", ImageView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_live_gift_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_live_gift_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvNick = Utils.findRequiredViewAsType(source, R.id.tv_live_gift_nick, "field 'mTvNick'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_live_gift_desc, "field 'mTvDesc'", TextView.class);
    target.mLlNum = Utils.findRequiredViewAsType(source, R.id.ll_live_gift_num, "field 'mLlNum'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveGiftItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail at the guard instead of clearing the
    // fields twice.
    this.target = null;

    target.mIvBg = null;
    target.mIvAvatar = null;
    target.mIvIcon = null;
    target.mTvNick = null;
    target.mTvDesc = null;
    target.mLlNum = null;
  }
}
