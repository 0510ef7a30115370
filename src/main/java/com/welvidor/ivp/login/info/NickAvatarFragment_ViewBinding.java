/*
 * Binds NickAvatarFragment's avatar, nick and hint views to its fields and sends clicks on the
 * nick text, refresh icon and enter button to its onClick. The three clickable views are kept in
 * private fields. After clearing the fragment's fields, unbind uses them to detach the debouncing
 * listeners. The constructor must run first and unbind only once.
 */
package com.welvidor.ivp.login.info;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvidor.ivp.login.R;

public class NickAvatarFragment_ViewBinding implements Unbinder {
  private NickAvatarFragment target;

  /**
   * These fields hold only the three clickable views, so unbind can remove the listeners it
   * attached.
   */
  private View tvNickView;

  private View refreshView;

  private View enterView;

  @UiThread
  public NickAvatarFragment_ViewBinding(final NickAvatarFragment target, View source) {
    this.target = target;

    View view;
    // The avatar is not clickable, so it is found and cast in one step and is not kept.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_random_avatar, "field 'mIvAvatar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_random_nick, "field 'mTvNick' and method 'onClick'");
    target.mTvNick = Utils.castView(view, R.id.tv_random_nick, "field 'mTvNick'", TextView.class);
    tvNickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_random_nick_hint, "field 'mTvHint'", TextView.class);
    // The refresh icon and enter button have no field in the fragment, so they are looked up only
    // to attach a listener, and the description names just the method.
    view = Utils.findRequiredView(source, R.id.iv_random_refresh, "method 'onClick'");
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_random_enter, "method 'onClick'");
    enterView = view;
    // All three listeners call the same onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NickAvatarFragment target = this.target;
    // A second unbind throws, because the first one nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mTvNick = null;
    target.mTvHint = null;

    // Each listener captures the fragment, so it is detached before the view reference is dropped;
    // otherwise the view would keep the fragment reachable.
    tvNickView.setOnClickListener(null);
    tvNickView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
    enterView.setOnClickListener(null);
    enterView = null;
  }
}
