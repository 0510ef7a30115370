/*
 * Connects RollerDialogFragment to its layout: it finds the pager and the tab layout by id and
 * stores them in the fragment, and unbind clears both fields. A second unbind throws
 * IllegalStateException.
 */
package com.welvidor.natives.ivp.chatroom.fragment.room;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvidor.natives.ivp.sdk.R;

public class RollerDialogFragment_ViewBinding implements Unbinder {
  private RollerDialogFragment target;

  @UiThread
  public RollerDialogFragment_ViewBinding(RollerDialogFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the source view or the view has another type,
    // so a layout change has to keep both ids and types.
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager_roller, "field 'mPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_roller, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RollerDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
    target.mTabLayout = null;
  }
}
