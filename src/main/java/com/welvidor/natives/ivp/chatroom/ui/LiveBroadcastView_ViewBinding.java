/*
 * Binds a LiveBroadcastView to its message text, horn image and root layout, and routes debounced
 * clicks on the root layout to target.onViewClicked; unbind clears those three fields and then
 * detaches the listener.
 */
package com.welvidor.natives.ivp.chatroom.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvidor.natives.ivp.sdk.R;

public class LiveBroadcastView_ViewBinding implements Unbinder {
  public LiveBroadcastView target;

  /**
   * Separate reference to the clickable root so unbind can still remove its listener after
   * target.mRootView is nulled.
   */
  public View viewRoot;

  @UiThread
  public LiveBroadcastView_ViewBinding(LiveBroadcastView target) {
    this(target, target);
  }

  @UiThread
  public LiveBroadcastView_ViewBinding(final LiveBroadcastView target, View source) {
    this.target = target;

    View view;
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_live_broadcast_message, "field 'mTvMessage'", TextView.class);
    target.mIvHorn = Utils.findRequiredViewAsType(source, R.id.iv_live_broadcast_horn, "field 'mIvHorn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.root_live_broadcast, "field 'mRootView' and method 'onViewClicked'");
    // castView throws IllegalStateException, naming mRootView, if root_live_broadcast is not a
    // ConstraintLayout.
    target.mRootView = Utils.castView(view, R.id.root_live_broadcast, "field 'mRootView'", ConstraintLayout.class);
    viewRoot = view;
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
    LiveBroadcastView target = this.target;
    // Calling unbind twice throws here, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMessage = null;
    target.mIvHorn = null;
    target.mRootView = null;

    viewRoot.setOnClickListener(null);
    viewRoot = null;
  }
}
