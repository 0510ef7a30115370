/*
 * Binds the tab layout, view pager and loading view from the given source view into fields on the
 * target dialog. Each lookup fails at once if its view is missing or has the wrong type. unbind
 * sets all three fields back to null and throws if it is called a second time.
 */
package com.welvidor.natives.ivp.mission;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.welvidor.natives.ivp.common.widget.LoadingView;
import com.welvidor.natives.ivp.sdk.R;

import butterknife.internal.Utils;

public class RoomMissionDialog_ViewBinding implements Unbinder {
  public RoomMissionDialog target;

  @UiThread
  public RoomMissionDialog_ViewBinding(RoomMissionDialog target, View source) {
    this.target = target;

    // Butterknife throws an IllegalStateException naming this field if the view is missing or has
    // the wrong type.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_mission, "field 'mLoadingView'", LoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomMissionDialog target = this.target;
    // A second unbind fails fast instead of silently clearing an already released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mLoadingView = null;
  }
}
