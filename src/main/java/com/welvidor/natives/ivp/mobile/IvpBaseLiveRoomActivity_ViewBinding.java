/*
 * Binds three views of the live room activity by id into its fields and clears them again on
 * unbind. The lookups are optional, so a missing id leaves its field null. The one-argument
 * constructor searches the activity window's decor view.
 */
package com.welvidor.natives.ivp.mobile;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.welvidor.natives.ivp.sdk.R;

import butterknife.internal.Utils;

public class IvpBaseLiveRoomActivity_ViewBinding implements Unbinder {
  public IvpBaseLiveRoomActivity target;

  @UiThread
  public IvpBaseLiveRoomActivity_ViewBinding(IvpBaseLiveRoomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IvpBaseLiveRoomActivity_ViewBinding(IvpBaseLiveRoomActivity target, View source) {
    this.target = target;

    target.mFlContent = Utils.findOptionalViewAsType(source, R.id.ivp_live_fl_clean, "field 'mFlContent'", FrameLayout.class);
    target.mFinishCloseIv = Utils.findOptionalViewAsType(source, R.id.iv_mob_exit, "field 'mFinishCloseIv'", ImageView.class);
    target.mFlClose = Utils.findOptionalViewAsType(source, R.id.fl_close, "field 'mFlClose'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IvpBaseLiveRoomActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlContent = null;
    target.mFinishCloseIv = null;
    target.mFlClose = null;
  }
}
